/*
 * Short-lived invisible emitter: its constructor adds amount particles at its position, and tick
 * removes it on its 26th tick.
 */
package game.prototype.entity.particle;

import game.prototype.entity.Entity;
import game.prototype.level.Level;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Random;

public class ParticleSpawner extends Entity{
	private Random rand = new Random();
	private int size,life,counter = 0;
	 public ParticleSpawner(double x, double y, Level level, Color color, int amount){
		 super(x,y,level);
		 for(int i = 0;i <amount; i++){
			 size = rand.nextInt(20) + 5;
			 xa = rand.nextInt(5) + 1;
			 ya = rand.nextInt(3) + 1;
			 life = rand.nextInt(200) + 20;
			 // Each velocity is a difference of two draws, so x speed runs -4..4 and y speed
			 // -2..2. Size is 5..24 and life 20..219 ticks.
			 level.add(new Particle(x,y,size,size,level,-xa + (rand.nextInt(5)+1),-ya + (rand.nextInt(3)+1),life,color));
		 }
	 }
	 
	 public void tick() {
		 counter++;
		 if(counter > 25) level.remove(this);
	 }
	 public void render(Graphics g) {
		 
	 }
}
