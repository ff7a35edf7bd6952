/*
 * Static 31x31 solid hazard whose image depends on position: "bottom" uses spikeTwo, "top" uses
 * spike, and any other value draws nothing. The kill itself happens in Player's collision check.
 */
package game.prototype.entity;

import game.prototype.gfx.Texture;
import game.prototype.level.Level;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class Spike extends Entity{

	private Texture tex;
	private String position;

	public Spike(double x, double y, Level level, String position) {
		super(x,y,level);
		width = 31;
		height = 31;
		id = EntityID.Spike;
		this.position = position;
		tex = new Texture();
		solid = true;
	}
	
	public void tick() {
	
	}
	
	public void render(Graphics g) {
		if("bottom".equals(position)) g.drawImage(tex.spikeTwo, (int)x, (int)y, null);
		else if("top".equals(position)) g.drawImage(tex.spike, (int)x, (int)y, null);
	}
	
	public void renderOutline(Graphics g) {
		Graphics2D g2 = (Graphics2D)g;
		// The shadow is the same image at 10% opacity, shifted 10 px left and down. Full opacity
		// is restored afterwards so later drawing is unaffected.
		if("bottom".equals(position)){
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, .1f));
			g.setColor(Color.black);
			g.drawImage(tex.spikeTwo,(int) x - 10, (int) y + 10, null);
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
		} else if("top".equals(position)) {
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, .1f));
			g.setColor(Color.black);
			g.drawImage(tex.spike,(int) x - 10, (int) y + 10, null);
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
		}
	}

}
