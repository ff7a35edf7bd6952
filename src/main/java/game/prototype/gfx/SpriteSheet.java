package game.prototype.gfx;

import java.awt.image.BufferedImage;

public class SpriteSheet {

	private BufferedImage image;

	/** 
	 * set the sprite sheet to the desired texture map to be extracted from
	 * @param sheet
	 */
	public SpriteSheet(BufferedImage sheet) {
		this.image = sheet;
	}

	/**
	 * grab a texture from the desired row or column (column and row must have one only one tile of size width x height)
	 * @param col
	 * @param row
	 * @param width
	 * @param height
	 * @return
	 */
	public BufferedImage grabImage(int col, int row, int width, int height) {
		return image.getSubimage((col * width - width), (row * height - height), width, height);
	}
}
