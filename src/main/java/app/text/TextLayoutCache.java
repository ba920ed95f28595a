package app.text;

/**
 * The layout cache a SubstitutionValue keeps for its shown text; it takes part in the value's
 * equality by identity.
 */
public final class TextLayoutCache {
}
