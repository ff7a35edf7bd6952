/*
 * Base for everything in a level: position, velocity, size, id, solidity and empty hooks that
 * subclasses override. Collision uses Rectangles built fresh from the current position on each
 * call. Thin side probes and top and bottom halves are what Mob tests against other entities' full
 * bounds.
 */
package game.prototype.entity;

import game.prototype.level.Level;

import java.awt.Graphics;
import java.awt.Rectangle;

public class Entity {

	protected boolean solid = false;
	public double x;
	public double y;
	protected double xa;
	protected double ya;
	protected int width, height;

	protected boolean onSolidGround;

	protected Level level;
	protected EntityID id;

	public Entity(double x, double y, Level level) {
		this.x = x;
		this.y = y;
		this.level = level;
	}

	public void tick() {

	}

	public void render(Graphics g) {

	}

	public void renderOutline(Graphics g) {

	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public Rectangle collisionBounds() {
		return new Rectangle((int) x, (int) y, width, height);
	}

	/**
	 * A 5 px probe shifted by xa, so it tests where the entity is about to be. It is inset 6 px
	 * top and bottom so touching floors and ceilings do not count as walls; a height of 32 gives a
	 * probe 20 px tall.
	 */
	public Rectangle collisionBoundsLeft() {
		return new Rectangle((int) (x + xa), (int) y + 6, 5, height - 12);
	}

	public Rectangle collisionBoundsRight() {
		// Mirror of the left probe, spanning the last 5 px of the width plus xa.
		return new Rectangle((int) (x + width - 5 + xa), (int) y + 6, 5, height - 12);
	}

	public Rectangle collisionBoundsBottom() {
		// Lower half of the body, inset 5 px on each side; a width of 32 gives 22 px.
		return new Rectangle((int) x + 5, (int) (y + height / 2), width - 10, height / 2);
	}

	public Rectangle collisionBoundsTop() {
		return new Rectangle((int) x + 5, (int) y, width - 10, height / 2);
	}

	public boolean collidesWith(Entity e) {
		// Uses the full body with no velocity offset, unlike the side probes.
		return collisionBounds().intersects(e.collisionBounds());
	}

	public EntityID entityID() {
		return id;
	}

	public boolean isSolid() {
		return solid;
	}

	protected void die(boolean isDying) {

	}
}
