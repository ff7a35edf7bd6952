/*
 * Solid 96x32 platform that moves 3 px per tick along one axis and reverses on touching blocks,
 * reverse blocks or other platforms. It moves itself in tick and never calls Mob.collision. Riders
 * move with it because Mob.collision adds this platform's xa and ya to them.
 */
package game.prototype.entity;

import game.prototype.level.Level;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class MovingPlatform extends Mob {

	private String direction;

	public MovingPlatform(double x, double y, Level level, String direction) {
		super(x, y, level);
		this.direction = direction;
		width = 96;
		height = 32;
		solid = true;
		// Picks the axis. If neither branch matches, a message is printed and the platform keeps
		// zero velocity.
		if (direction == "horizontal") {
			xa = 3;
			ya = 0;
		} else if (direction == "vertical") {
			ya = 3;
			xa = 0;
		} else {
			System.out.println("INVALID DIRECTION");
		}
		id = EntityID.MovingPlatform;
	}

	public void tick() {
		// Moves before testing; the side probes also add xa, so they look one step ahead.
		x += xa;
		y += ya;

		for (int i = 0; i < level.handler.size(); i++) {

			Entity e = level.handler.get(i);
			if (direction == "horizontal") {
				// e != this keeps the platform from reversing off itself.
				if ((e.entityID() == EntityID.ReverseBlock || e.entityID() == EntityID.Block
						|| (e != this && e.entityID() == EntityID.MovingPlatform))
						&& (collidesRightWith(e) || collidesLeftWith(e))) {
					xa = -xa;
				}
			}
			if (direction == "vertical") {
				// Vertical platforms test only their top half against the same kinds of entity.
				if ((e.entityID() == EntityID.ReverseBlock || e.entityID() == EntityID.Block
						|| (e != this && e.entityID() == EntityID.MovingPlatform)) && collidesTopWith(e)) {
					ya = -ya;
				}
			}
		}
	}

	public void render(Graphics g) {
		g.setColor(Color.black);
		g.fillRect((int) x, (int) y, width, height);
	}

	public void renderOutline(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		// Only a faint 8% shadow is drawn, with no border.
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.08f));
		g.setColor(Color.black);
		g.fillRect((int) x - 10, (int) y + 10, width, height);
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
	}
}
