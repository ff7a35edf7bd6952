/*
 * A horizontal projectile that moves by xa each tick and checks itself against every entity in the
 * level's handler. On touching a solid entity other than itself or the player, it spawns a black
 * particle burst and removes itself. If the entity it hit is another bullet, that bullet is
 * removed too. Drawing is a black box with a white border, plus a faint offset shadow drawn in the
 * outline pass.
 */
package game.prototype.entity.projectile;

import game.prototype.entity.Entity;
import game.prototype.entity.EntityID;
import game.prototype.entity.Mob;
import game.prototype.entity.particle.ParticleSpawner;
import game.prototype.level.Level;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class Bullet extends Mob {

	public Bullet(double x, double y, double xa, int width, int height, Level level) {
		super(x, y, level);
		this.xa = xa;
		this.width = width;
		this.height = height;
		id = EntityID.Bullet;		
		solid = true;
	}
	
	@Override
	public void tick() {
		// Vertical movement is always 0, so a bullet keeps the row it was spawned on.
		move(xa, 0);
		
		for(int i = 0; i < level.handler.size(); i++) {
			Entity e = level.handler.get(i);
			// The player is skipped in this check, so a bullet does not vanish on touching the
			// player here.
			if(collidesWith(e) && e.isSolid() && e != this && e != level.player) {
				level.add(new ParticleSpawner(x, y, level, Color.black, 30));
				level.remove(this);
				// When two bullets meet, both are removed.
				if(e.entityID() == EntityID.Bullet) {
					level.remove(e);
				}
				// Stops after the first hit, so one bullet never triggers more than one burst.
				break;
			}
		}
	}

	@Override
	public void render(Graphics g) {
		g.setColor(Color.black);
		g.fillRect((int)x, (int)y, width, height);
		g.setColor(Color.white);
		g.drawRect((int)x, (int)y, width, height);
	}
	
	@Override
	public void renderOutline(Graphics g) {
		Graphics2D g2 = (Graphics2D)g;
		// The shadow is drawn at 20% opacity, shifted 5 pixels left and 5 down.
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.2f));
		g.setColor(Color.black);
		g.fillRect((int)x - 5, (int)y + 5, width, height);
		// Restores full opacity so later drawing is not left translucent.
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
	}
}
