/*
 * Red 32-pixel enemy that walks sideways at speed 3, falls under gravity and turns back at reverse
 * blocks and spikes. About every 70 ticks it re-aims at the player. Each tick applies gravity,
 * steers, moves, then calls Mob.collision to push it out of blocks and bounce off walls. While
 * dying its id is null, so code that matches the Enemy id no longer finds it, and it is not drawn.
 */
package game.prototype.entity;

import game.prototype.entity.particle.ParticleSpawner;
import game.prototype.level.Level;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Random;

public class BasicEnemy extends Mob {

	protected double gravity = 1;
	private Random random = new Random();
	private int deadCounter = 0;
	private boolean dying;
	/**
	 * Chosen once per enemy as 0 or 1; only enemies that drew 1 ever try to jump.
	 */
	private int rand = random.nextInt(2);
	private int tickCounter = 0;

	public BasicEnemy(double x, double y, Level level) {
		super(x, y, level);
		width = 32;
		height = 32;
		id = EntityID.Enemy;
		maxJumpHeight = 15;
		xa = 3;
	}

	public void tick() {
		// Steering runs when this counter passes 70, that is on every 71st tick, about 1.2 seconds
		// at 60 tps.
		tickCounter++;

		if (dying == true) {
			// Gravity keeps building while dying, and deadCounter counts the ticks since death.
			id = null;
			ya += gravity;
			deadCounter++;
		} else {
			id = EntityID.Enemy;
			ya += gravity;
		}
		track(level.player);

		for (int i = 0; i < level.handler.size(); i++) {

			Entity e = level.handler.get(i);
			// Reverses on a side hit, so it turns back at reverse blocks and spikes instead of
			// walking into them.
			if (e.entityID() == EntityID.ReverseBlock || e.entityID() == EntityID.Spike) {
				if (collidesRightWith(e) || collidesLeftWith(e)) {
					xa = -xa;
				}
			}
		}

		move(xa, ya);
		collision();
	}

	public void render(Graphics g) {
		if (dying == false) {
			g.setColor(Color.red);
			g.fillRect((int) x, (int) y, width, height);
		}
	}

	public void renderOutline(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		if (dying == false) {
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.2f));
			g.setColor(Color.black);
			g.fillRect((int) x - 10, (int) y + 10, width, height);
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
			g.setColor(Color.black);
			g.fillRect((int) x - 2, (int) y - 2, width + 4, height + 4);
		}
	}

	public void die(boolean isDying) {
		if (isDying) {
			// Particles are spawned at the enemy's centre at the moment it starts dying.
			level.add(new ParticleSpawner((int) x + width / 2, (int) y + height / 2, level, Color.red, 60));
			dying = true;
		} else {
			dying = false;
		}
	}
	
	private void track(Entity player) {
		if (tickCounter > 70) {
			if (rand == 1) {
				// Jumps only when more than 32 px below the player, the player is grounded and the
				// height gap is under 128. For example, enemy y 300 and player y 200 gives 300 >
				// 232 and 100 < 128, so it jumps.
				if (y > player.y + 32 && player.onSolidGround == true && y - player.y < 128) {
					jump(true);
				} else {
					jump(false);
				}
			}
			// Direction changes only when the gap exceeds the enemy's width; closer than that it
			// keeps its current heading.
			if (x + width < player.x) {
				xa = 3;
			} else if (x - width > player.x) {
				xa = -3;
			}
			tickCounter = 0;
		}
	}

	private void jump(boolean jumpNow) {
		if (jumpNow) {
			// A jump starts only from the ground, setting an upward speed of 15 that gravity then
			// reduces each tick.
			if (onSolidGround) {
				ya = -maxJumpHeight;
				jumping = true;
				onSolidGround = false;
			} else {
				jumping = false;
			}
		}
	}
}
