/*
 * Invisible 32x32 marker tagged EntityID.ReverseBlock; tick and render do nothing, so only its
 * bounds and id carry information.
 */
package game.prototype.entity;

import game.prototype.level.Level;

import java.awt.Graphics;

public class ReverseBlock extends Entity {
	
	public ReverseBlock(int x,int y,Level level) {
		super(x,y,level);
		width = 32;
		height = 32;
		id = EntityID.ReverseBlock;
	}
	
	public void tick() {
		
	}
	
	public void render(Graphics g) {
		
	}
}
