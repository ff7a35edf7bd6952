/*
 * Static solid 32x32 tile with no behaviour of its own; Mob.collision treats entities with this id
 * as floors, ceilings and walls.
 */
package game.prototype.entity;

import game.prototype.level.Level;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class Block extends Entity {

	public Block(double x, double y, Level level) {
		super(x, y, level);
		width = 32;
		height = 32;
		id = EntityID.Block;
		solid = true;
	}

	public void tick() {

	}

	public void render(Graphics g) {
		g.setColor(Color.darkGray);
		g.fillRect((int) x, (int) y, width, height);
	}

	/**
	 * Draws a 20%-opaque shadow offset 10 px left and 10 px down, then restores full opacity for a
	 * black square 2 px larger on each side. If the fill is drawn afterwards, only a 2-pixel
	 * border stays visible.
	 */
	public void renderOutline(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.2f));
		g.setColor(Color.black);
		g.fillRect((int) x - 10, (int) y + 10, width, height);
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
		g.setColor(Color.black);
		g.fillRect((int) x - 2, (int) y - 2, width + 4, height + 4);
	}
}
