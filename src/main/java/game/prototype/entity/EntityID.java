/*
 * Type tags that entities store in id; tick and collision code compare them to decide how entities
 * react to each other.
 */
package game.prototype.entity;

public enum EntityID {
	Player, Block, Enemy, TimedBlock, Exit, ReverseBlock, MovingPlatform, Spike, CameraMover, Bullet, ShooterBlock, DashAbility
}
