/*
 * Solid block that crumbles after being triggered and later returns. Once startTimer(true) is
 * called, tick counts 16 ticks (timer > 15), bursts 70 particles and enters the destroyed state.
 * It then stays undrawn and non-solid for 131 ticks. After that it restores itself and clears the
 * trigger, so it waits for another startTimer(true).
 */
package game.prototype.entity;

import game.prototype.entity.particle.ParticleSpawner;
import game.prototype.level.Level;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class TimedBlock extends Mob {
	
	private int timer = 0;
	private boolean timeStarted;
	private boolean destroyed;
	private Color c;

	public TimedBlock(double x, double y, Level level) {
		super(x,y,level);
		width = 32;
		height = 32;
		id = EntityID.TimedBlock;
		solid = true;
		c = new Color(0XFF018AA5);
	}
	
	public void tick() {
		if(!destroyed) {
			// Re-applied on each intact tick, restoring what the destroyed phase cleared.
			id = EntityID.TimedBlock;
			solid = true;
			if(timeStarted) {
				timer++;
				if(timer > 15) {
					level.add(new ParticleSpawner(x, y, level, c, 70));
					// Resetting here lets the destroyed phase count its 131 ticks from zero.
					timer = 0;
					destroyed = true;
				}
			}
		} else if(destroyed) {
			// id is null and solid false while destroyed, so checks on EntityID.TimedBlock and bullets
			// skip the block.
			id = null;
			solid = false;
			timer++;
			if(timer > 130) {
				timer = 0;
				startTimer(false);
				destroyed = false;
			}
		}
		
	}

	public void render(Graphics g) {
		if(!destroyed) {
			g.setColor(c);
			g.fillRect((int)x, (int)y, width ,height);
		}
	}
	
	public void renderOutline(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		if(!destroyed) {
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, .2f));
			g.setColor(Color.black);
			g.fillRect((int) x -10, (int) y +10, width, height);
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
			g.setColor(Color.black);
			g.fillRect((int) x -2, (int) y -2, width+4, height+4);
		}
	}
	
	public void startTimer(boolean start) {
		if(start) this.timeStarted = true;
		else this.timeStarted = false;
	}

	
}
