/*
 * Holds a level's entities in a public list and runs their per-frame update, fill drawing and
 * outline drawing. Any entity other than the player is skipped when its x lies 1180 or more from
 * the player's x, while the player entry is always processed. Each of the three passes reads
 * level.player.x for every non-player entity.
 */
package game.prototype.level.handler;

import game.prototype.entity.Entity;
import game.prototype.entity.EntityID;
import game.prototype.level.Level;

import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

public class EntityHandler {
	
	public List<Entity> entities = new ArrayList<Entity>();
	private Level level;
	
	public EntityHandler(Level level){
		this.level = level;
	}
	
	public void tick(){
		// The loop re-reads size() on every step, so an entity appended during a tick is reached
		// in the same pass.
		for(int i = 0; i < entities.size(); i++){
			Entity e = entities.get(i);
			if(e.entityID() != EntityID.Player){
				// Either branch passes when the gap is under 1180, with the entity on the left or
				// the right. Example: with the player at 2000, an entity at 900 (gap 1100) runs,
				// and one at 800 (gap 1200) is skipped.
				if(e.x <= level.player.x && level.player.x - e.x < 1180){
					e.tick();
				} else if(level.player.x <= e.x && e.x - level.player.x < 1180){
					e.tick();
				}
			} else {
				e.tick();
			}
		}
	}
	
	public void render(Graphics g){
		for(int i = 0; i < entities.size(); i++){
			Entity e = entities.get(i);
			if(e.entityID() != EntityID.Player){
				if(e.x <= level.player.x && level.player.x - e.x < 1180){
					e.render(g);
				} else if(level.player.x <= e.x && e.x - level.player.x < 1180){
					e.render(g);
				}
			} else {
				e.render(g);
			}
		}
	}
	
	public void renderOutline(Graphics g){
		for(int i = 0; i < entities.size(); i++){
			Entity e = entities.get(i);
			if(e.entityID() != EntityID.Player){
				if(e.x <= level.player.x && level.player.x - e.x < 1180){
					e.renderOutline(g);
				} else if(level.player.x <= e.x && e.x - level.player.x < 1180){
					e.renderOutline(g);
				}
			} else {
				e.renderOutline(g);
			}
		}
	}
	
	public int size(){
		return this.entities.size();
	}
	
	public Entity get(int index){
		return this.entities.get(index);
	}
}
