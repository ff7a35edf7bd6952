/*
 * Static tile that draws the voidBlock texture at its integer position; it sets no size or id and
 * does nothing on tick.
 */
package game.prototype.entity;

import game.prototype.gfx.Texture;
import game.prototype.level.Level;

import java.awt.Graphics;

public class VoidBlock extends Entity {
	
	private Texture tex = new Texture();
	
	public VoidBlock(double x, double y, Level level){
		super(x,y,level);
	}
	
	public void tick() {
		
	}
	
	public void render(Graphics g) {
		g.drawImage(tex.voidBlock, (int)x, (int)y, null);
	}
}
