/*
 * Solid yellow 32x32 turret that fires every 50 ticks. On reaching 50, tick emits a 5-particle
 * black puff, calls shoot and resets the counter. direction picks the side to fire from.
 */
package game.prototype.entity;

import game.prototype.entity.particle.ParticleSpawner;
import game.prototype.entity.projectile.Bullet;
import game.prototype.level.Level;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class ShootingBlock extends Entity {

	private int tickCount = 0;
	private String direction;
	
	public ShootingBlock(double x, double y, Level level,String direction){
		super(x,y,level);
		width = 32;
		height = 32;
		this.direction = direction;
		id = EntityID.ShooterBlock;
		solid = true;
	}
	
	public void tick() {
		tickCount++;
		if(tickCount >= 50) {
			level.add(new ParticleSpawner(x, y, level, Color.black, 5));
			shoot();
			tickCount = 0;
		}
	}
	
	public void render(Graphics g ) {
		g.setColor(Color.yellow);
		g.fillRect((int)x, (int)y, width, height);
	}
	
	public void renderOutline(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, .2f));
		g.setColor(Color.black);
		g.fillRect((int) x -10, (int) y +10, width, height);
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
		g.setColor(Color.black);
		g.fillRect((int) x -2, (int) y -2, width+4, height+4);
	}
	
	private void shoot() {
		// Only "left" and "right" fire; any other direction, null included, adds no bullet. The
		// first two arguments lie 15 px past the firing edge and 12 px below the block's top.
		if("left".equals(direction)) level.add(new Bullet(x - 15 , y + 12, -6, 15,12, level));
		else if("right".equals(direction)) level.add(new Bullet(x + (width + 15) , y + 12, 6, 15,12, level));
	}
}
