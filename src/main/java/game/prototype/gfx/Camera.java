/*
 * Holds the drawing offset for the world; x becomes negative as the view moves right through the
 * level.
 */
package game.prototype.gfx;

import game.prototype.Game;
import game.prototype.entity.Entity;

public class Camera {

	public double x;
	public double y;
	
	public Camera(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public void moveRight() {
		if(x > -Game.WIDTH)
			x -= 20;
	}

	public void moveLeft() {
		if(x != 0)
			x += 20;
	}

	public void scroll(int amount) {
		x -= amount;
	}

	public void tick(Entity player) {
		// Centres the player horizontally by negating the player's x and adding half the screen
		// width.
		this.x = -player.x + Game.WIDTH / 2;
	}
}
