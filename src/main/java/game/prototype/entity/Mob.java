/*
 * Base for moving entities. Subclasses set xa and ya, call move, then call collision to resolve
 * overlaps against the level's entity list. Collision nudges the mob one pixel at a time until a
 * probe stops touching a block, and carries it along with moving platforms it stands on. It sets
 * onSolidGround, jumping and topCollision for subclasses to read.
 */
package game.prototype.entity;

import game.prototype.level.Level;

import java.awt.Graphics;

public class Mob extends Entity {

	protected boolean leftCollision, topCollision, rightCollision;
	protected double currentJump = 0;
	protected double gravity;
	protected boolean jumping;
	protected boolean falling;
	protected int maxJumpHeight;
	protected boolean wallJump;

	public Mob(double x, double y, Level level) {
		super(x, y, level);
	}

	public void tick() {

	}

	public void render(Graphics g) {

	}

	protected void move(double xa, double ya) {
		x += xa;
		y += ya;
	}

	protected void collision() {
		for (int i = 0; i < level.handler.size(); i++) {

			Entity e = level.handler.entities.get(i);
			if (e.entityID() == EntityID.MovingPlatform) {
				if (collidesBottomWith(e)) {
					// Holding down skips this platform, so the player falls through it; entities
					// later in the list are still checked.
					if (level.input.down) {
						continue;
					}
					// Carries the rider by the platform's velocity, then snaps it to the
					// platform's y minus the platform's height. For example, a platform at y 400
					// puts the mob at 368, so a 32-pixel mob rests right on top.
					x += e.xa;
					y += e.ya;
					ya = 0;
					onSolidGround = true;
					y = e.y - e.height;
				}
				// Pushes down one pixel at a time out of a platform overhead and cancels the jump.
				while (collidesTopWith(e)) {
					topCollision = true;
					y += 1;
					ya = 0;
					currentJump = 0;
					jumping = false;
				}
				// The top check stops side pushes while the mob is already being handled as under
				// the platform.
				while (collidesRightWith(e) && !collidesTopWith(e)) {
					x -= 1;
				}
				while (collidesLeftWith(e) && !collidesTopWith(e)) {
					x += 1;
				}
			}
			if (e.entityID() == EntityID.Block || e.entityID() == EntityID.TimedBlock
					|| e.entityID() == EntityID.ShooterBlock) {
				// Vertical resolution only runs while moving vertically, and horizontal only while
				// moving horizontally.
				if (ya != 0) {

					// Lifts one pixel per step until the bottom half clears the block, leaving the
					// mob grounded with no fall speed.
					while (collidesBottomWith(e)) {
						y -= 1;
						ya = 0;
						gravity = 0;
						onSolidGround = true;
						// Runs on every pixel step of a player landing on a timed block: it clears
						// the x input flag and starts that block's timer.
						if (entityID() == EntityID.Player && e.entityID() == EntityID.TimedBlock) {
							level.input.x = false; // resets my ability
							((TimedBlock) e).startTimer(true);
						}
					}
					while (collidesTopWith(e)) {
						topCollision = true;
						y += 1;
						ya = 0;
						currentJump = 0;
						jumping = false;
					}
				}
				if (xa != 0) {
					while (collidesRightWith(e)) {
						xa = 0;
						x -= 1;
						// Enemies get the opposite speed after being stopped, so walls turn them
						// around instead of halting them.
						if (entityID() == EntityID.Enemy) {
							xa = -3;
						}
					}
					while (collidesLeftWith(e)) {
						xa = 0;
						x += 1;
						if (entityID() == EntityID.Enemy) {
							xa = 3;
						}
					}
				}
			}
		}
	}

	/**
	 * Each side helper compares one probe of this mob with the other entity's full bounds.
	 */
	protected boolean collidesLeftWith(Entity e) {
		return collisionBoundsLeft().intersects(e.collisionBounds());
	}

	protected boolean collidesRightWith(Entity e) {
		return collisionBoundsRight().intersects(e.collisionBounds());
	}

	protected boolean collidesBottomWith(Entity e) {
		return collisionBoundsBottom().intersects(e.collisionBounds());
	}

	protected boolean collidesTopWith(Entity e) {
		return collisionBoundsTop().intersects(e.collisionBounds());
	}
}
