package app.dial;

/**
 * An effect a sprite may apply to its bitmap; SpriteItem holds none.
 */
public interface ImageEffect {
}
