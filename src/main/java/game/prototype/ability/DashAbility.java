/*
 * A 32-pixel yellow pickup that checks each tick whether it overlaps the level's player. On
 * contact it sets the player's dash flag through giveAbility and then removes itself from the
 * level.
 */
package game.prototype.ability;

import game.prototype.entity.Entity;
import game.prototype.entity.EntityID;
import game.prototype.entity.Player;
import game.prototype.level.Level;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Pickup that gives the player the dash when touched, then leaves the level.
 */
public class DashAbility extends Ability {

	public DashAbility(double x, double y, Level level) {
		super(x, y, level);
		width = 32;
		height = 32;
		id = EntityID.DashAbility;
	}

	public void tick() {
		if (collidesWith(level.player)) {
			giveAbility(level.player);
			level.remove(this);
		}
	}

	public void render(Graphics g) {
		g.setColor(Color.yellow);
		g.fillRect((int) x, (int) y, width, height);
	}

	public void giveAbility(Entity player) {
		((Player) player).dash = true;
	}
}
