/*
 * Short-lived square that drifts by xa, ya each tick and shrinks 1 px per tick. It removes itself
 * once life or width reaches 0, so a particle of size 10 with life 150 is gone after 10 ticks.
 */
package game.prototype.entity.particle;

import game.prototype.entity.Entity;
import game.prototype.level.Level;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class Particle extends Entity{
	private int life, flickerCount = 0;
	private Color color;
	public Particle(double x, double y, int width, int height, Level level, double xa, double ya, int life, Color color) {
		super(x,y,level);
		this.xa = xa;
		this.ya = ya;
		this.life = life;
		this.color = color;
		this.width = width;
		this.height = height;
	}
	
	public void tick() {
		flickerCount++;
		x+=xa;
		y+=ya;
		life--;
		width--;
		height--;
		if(life <= 0 || width <= 0) level.remove(this);
	}
	public void render(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		// Hidden on counts divisible by 3 or 4 to flicker; visible frames draw a 7% white glow 3
		// px wider on each side, then the colored fill with a white border.
		if(flickerCount % 3 != 0 && flickerCount % 4 != 0) {
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
					0.07f));
			g.setColor(Color.white);
			g.fillRect((int) x -3, (int) y -3, width+6, height+6);
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1));
			g.setColor(color);
			g.fillRect((int)x, (int)y, width, height);
			g.setColor(Color.white);
			g.drawRect((int)x, (int)y, width, height);
		}
	}
}
