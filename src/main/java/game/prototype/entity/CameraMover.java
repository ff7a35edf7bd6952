/*
 * Invisible vertical strip, 32 px wide and nearly screen height, that scrolls the camera once the
 * player touches it. The scroll direction is taken from the player's horizontal speed at contact.
 * The camera then keeps moving every tick, even after the player leaves the strip, until a later
 * contact with the opposite speed switches it.
 */
package game.prototype.entity;

import game.prototype.Game;
import game.prototype.gfx.Camera;
import game.prototype.level.Level;

import java.awt.Graphics;

public class CameraMover extends Entity {

	private Camera camera;

	private boolean moveRight, moveLeft;

	public CameraMover(double x, double y, Level level, Camera cam) {
		super(x, y, level);
		camera = cam;
		id = EntityID.CameraMover;
		width = 32;
		// With HEIGHT at 603 this gives a strip 571 px tall.
		height = Game.HEIGHT - 32;
	}

	public void tick() {
		for (int i = 0; i < level.handler.size(); i++) {

			Entity e = level.handler.get(i);
			if (e.entityID() == EntityID.Player) {
				// Contact while the player stands still changes neither flag, so the previous
				// direction carries on.
				if (collidesWith(e) && e.xa > 0) {
					moveRight = true;
					moveLeft = false;
				} else if (collidesWith(e) && e.xa < 0) {
					moveLeft = true;
					moveRight = false;
				}

				if (moveRight == true) {
					camera.moveRight();
				}
				if (moveLeft == true) {
					camera.moveLeft();
				}
			}
		}
	}

	public void render(Graphics g) {

	}
}
