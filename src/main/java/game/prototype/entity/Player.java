/*
 * Player-controlled 32x32 square. Each tick reads level.input for jump, walk and dash, then
 * applies gravity and moves. It resolves terrain through collision() and then checks enemies,
 * spikes and bullets. Damage goes through hit, which starts a flinch window. Health at zero or
 * below makes the next tick restart the level.
 */
package game.prototype.entity;

import game.prototype.audio.Audio;
import game.prototype.entity.particle.ParticleSpawner;
import game.prototype.gfx.Texture;
import game.prototype.level.Level;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class Player extends Mob {
	private Texture tex;
	protected double gravity = 1.0;
	public int health;
	private int tickCount = 0;
	private final int MAX_FALL_SPEED = 11;
	private final double MAX_JUMP = 12.5;
	private boolean flinching;
	private int flinchCount = 0;
	/**
	 * Last walking direction, 1 or -1; a dash uses it even when no arrow key is held.
	 */
	private int facing = 1;
	private boolean hit;
	public boolean dash;
	private int dashCount = 0;
	public Player(double x, double y, Level level) {
		super(x,y,level);
		width = 32;
		height = 32;
		id = EntityID.Player;
		maxJumpHeight = 20;
		tex = new Texture();
		health = 3;
		solid = true;
	}

	public void tick() {
		tickCount++;
		// Each flinching tick clears hit, so damage lands only on the tick it was dealt. For the
		// 100-tick flinch, enemy contact deals no damage because checkCollision checks !flinching.
		if(flinching) {
			hit(false,0);
			flinchCount++;
		}
		if(flinchCount >= 100) {
			flinching = false;
			flinchCount = 0;
		}
		
		// The cap comes before gravity is added, so the vertical speed passed to move can reach 12
		// (11 + 1.0).
		if(ya >= MAX_FALL_SPEED) ya = MAX_FALL_SPEED;
		
		if(level.input.x) {
			jump(true);
			ya+=gravity;
		} else {
			jump(false);
			ya+=gravity;
		}
		
		if(level.input.right) {
			xa = 5;
			facing = 1;
		} else if(level.input.left) {
			xa = -5;
			facing = -1;
		} else {
			xa = 0;
		}
		// With the dash, a press of Z moves 15 px a tick for 10 ticks the way the player faces.
		if(dash && level.input.z) {
			dashCount = 10;
			level.input.z = false;
		}
		if(dashCount > 0) {
			xa = 15 * facing;
			dashCount--;
		}
		if(ya < 0 || ya > 0) {
			onSolidGround = false;
		}
		
		if(health <= 0) {
			level.restartLevel();
		}
		
		move(xa,ya);
		collision();
		checkCollision();
		
		
	}

	public void render(Graphics g) {
		if(health > 0) {
			// Skips frames on flinch counts divisible by 4 or 5 (4, 5, 8, 10, 12...), so the
			// player blinks while flinching.
			if(flinching && (flinchCount % 4 == 0 || flinchCount % 5 == 0)) return;
			g.setColor(Color.green);
			g.fillRect((int)x,(int)y,width,height);
		}
	
	}
	
	public void renderOutline(Graphics g) {
		Graphics2D g2 = (Graphics2D)g;
		if(health > 0) {
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, .2f));
			g.setColor(Color.black);
			g.fillRect((int) x -10, (int) y +10, width, height);
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
			g.setColor(Color.black);
			g.fillRect((int) x -2, (int) y -2, width+4, height+4);
		}
	}
	
	/**
	 * Holding jump adds 2.5 per tick to currentJump up to MAX_JUMP, so a full rise lasts 5 ticks
	 * (2.5 up to 12.5). A rise starts only from solid ground, and currentJump resets only on the
	 * ground, so a mid-air press cannot rise again.
	 */
	private void jump(boolean pressed) {
		if(pressed ) {
			if(currentJump < MAX_JUMP) {
				currentJump+=2.5;
				if(onSolidGround){
					jumping = true;
					onSolidGround = false;
					level.add(new ParticleSpawner(x + width/2 , y + (height-10), level, Color.green, 5));
				} 
			} else if(currentJump >= MAX_JUMP) {
				currentJump = MAX_JUMP;
				jumping = false;
			}
		} else if(pressed == false){
			jumping = false;
				if(onSolidGround)currentJump = 0;
		}
		if(jumping) ya = -currentJump;
	}
	
	/**
	 * hit(true, d) subtracts d and starts flinching without checking the flinch itself; hit(false,
	 * ...) subtracts nothing. Health may go negative, e.g. 1 - 3 = -2.
	 */
	public void hit(boolean hitting, int damage) {
		if(hitting) {
			hit = true;
			flinching = true;
		} else {
			hit = false;
		}
		
		if(hit) {
			health -=damage;
		}

	}

	/*
	 * Handles collisions with enemies, spikes and bullets.
	 */
	public void checkCollision() {
		for(int i = 0; i < level.handler.size(); i++) {
			Entity e = level.handler.entities.get(i);
			if(e.entityID() == EntityID.Enemy) {
					// Stomp: the player is falling and touches the enemy's top, with the player's
					// top at least 20 px above the enemy's. The enemy dies and ya = -20 bounces
					// the player.
					if(collidesBottomWith(e) && (y + 20) <= e.y && ya > 0) {
						Audio.enemyKill.play();
						e.die(true);
						ya = -20;
					} else if((collidesRightWith(e) && xa >= 0) || (collidesLeftWith(e) && xa <= 0)) {
						if(!flinching) hit(true, 1);
						if(health <= 0) {
							level.add(new ParticleSpawner(x + width/2 , y + (height-10), level, Color.green, 40));
							Audio.dead.play();
							this.width = 0;
							this.height = 0;
						}
					}
			}
			if(e.entityID() == EntityID.Spike) {
				if(collidesWith(e)) {
					level.add(new ParticleSpawner(x + width/2 , y + (height-10), level, Color.green, 40)); 
					Audio.dead.play();
					health = 0;
					this.width = 0;
					this.height = 0;
				}
			}
			if(e.entityID() == EntityID.Bullet) {	
				if(collidesWith(e)) {
					level.add(new ParticleSpawner(x + width/2 , y + (height-10), level, Color.green, 40)); 
					level.add(new ParticleSpawner(e.x , e.y , level, Color.black, 30)); 
					Audio.dead.play();
					// There is no flinch check here, so a bullet always deals 3, which is fatal
					// from the starting health of 3.
					hit(true,3);
					level.remove(e);
					this.width = 0;
					this.height = 0;
				}
			}
		}
	}
}
