package navhost

/** An effect a navigation host runs for an entry (MultiActionLambda kind 12). */
interface EntryEffect
