package game.prototype.gfx;

import java.awt.image.BufferedImage;

public class Texture {

	private SpriteSheet ps;
	private SpriteSheet hs;
	private SpriteSheet hs2;
	
	private BufferedImage playerSheet = null;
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

		// A failed load prints the stack trace and leaves that sheet null, which the SpriteSheet
		// below still wraps.
		try {
			playerSheet = loader.loadImage("/spikeSheet.png");
			heartSheet = loader.loadImage("/LifeHeart.png");
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		
		ps = new SpriteSheet(playerSheet);
		hs = new SpriteSheet(heartSheet);

		setTextures();
	}

	/** 
	 * grab the subimages for the textures from their sprite sheets
	 */
	private void setTextures() {
		// Tiles are 32 x 32 and indexed from 1, so spike starts at x = 128 and spikeTwo at x = 192
		// on the top row.
		heart = hs.grabImage(1, 1, 32, 32);
		
		voidBlock = ps.grabImage(1, 1, 32, 32);
		spike = ps.grabImage(5, 1, 32, 32);
		spikeTwo = ps.grabImage(7, 1, 32, 32);
	}
}
