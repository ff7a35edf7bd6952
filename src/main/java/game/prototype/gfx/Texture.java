/*
 * Loads the spike and heart sheet images through ImageLoader and cuts 32x32 tiles out of them into
 * public fields that renderers read.
 */
package game.prototype.gfx;

import java.awt.image.BufferedImage;

public class Texture {

	private SpriteSheet spikeSprites;
	private SpriteSheet heartSprites;
	private SpriteSheet hs2;
	
	private BufferedImage spikeSheet = null;
	private BufferedImage heartSheet = null;
	
	public BufferedImage block;
	public BufferedImage voidBlock;
	
	public BufferedImage heart;
	public BufferedImage deadHeart;
	public BufferedImage spike;
	public BufferedImage spikeTwo;
	
	public BufferedImage shootingBlock;
	
	/** 
	 * loading the used images
	 * and cutting the textures out of them
	 */
	public Texture() {
		ImageLoader loader = new ImageLoader();

		// If loading throws, the stack trace is printed and the constructor still continues.
		try {
			spikeSheet = loader.loadImage("/spikeSheet.png");
			heartSheet = loader.loadImage("/LifeHeart.png");
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		
		spikeSprites = new SpriteSheet(spikeSheet);
		heartSprites = new SpriteSheet(heartSheet);

		setTextures();
	}

	/** 
	 * grab the subimages for the textures from their sprite sheets
	 */
	private void setTextures() {
		// grabImage counts columns and rows from 1. For example, (1, 1, 32, 32) takes the tile at
		// pixel 0,0, and (5, 1) starts at x = 5*32-32 = 128.
		heart = heartSprites.grabImage(1, 1, 32, 32);
		
		voidBlock = spikeSprites.grabImage(1, 1, 32, 32);
		spike = spikeSprites.grabImage(5, 1, 32, 32);
		spikeTwo = spikeSprites.grabImage(7, 1, 32, 32);
	}
}
