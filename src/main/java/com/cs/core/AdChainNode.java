/*
 * Lifecycle of a chain member: bind it to a slot, start, stop and reset.
 */
package com.cs.core;

public interface AdChainNode {
	public void attach(AdSlot slot);
	public void start();
	public void stop();
	public void reset();
}
