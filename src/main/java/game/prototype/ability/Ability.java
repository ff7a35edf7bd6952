/*
 * Base for abilities placed in a level as entities. tick, render and giveAbility do nothing here,
 * so a subclass must override whichever it needs.
 */
package game.prototype.ability;

import game.prototype.entity.Entity;
import game.prototype.level.Level;

import java.awt.Graphics;

public abstract class Ability extends Entity {

	public Ability(double x, double y, Level level) {
		super(x, y, level);
	}

	public void tick() {

	}

	public void render(Graphics g) {

	}

	public void giveAbility(Entity player) {

	}
}
