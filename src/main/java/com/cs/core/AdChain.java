/*
 * Composite ad slot that pairs child nodes with slots by position and forwards start, stop and
 * ownership to the entry at index.
 */
package com.cs.core;

import android.app.Activity;

import java.util.List;

public class AdChain implements AdChainNode, AdSlot
{
	protected List<AdChainNode> children;
	protected List<AdSlot> slots;
	protected AdSlot parent;
	protected int index;
	protected static boolean initialized = false;

	public AdSlot getChild(int i)
	{
		// An index past the end of slots gives null, so a child without a matching slot stays
		// unattached.
		return i < slots.size()
				? slots.get(i)
				: null;
	}

	@Override
	public void start() {
		if(children.size() > 0)
			children.get(index).start();
	}

	@Override
	public void load(Activity activity, String mAdId, AdCallback callback) {}

	@Override
	public void attach(AdSlot slot)
	{
		// Child i is attached to slot i, and that slot's owner becomes this chain.
		for(int i = 0; i < children.size(); i++)
		{
			AdChainNode node = children.get(i);

			// Assign children to chain parent
			AdSlot child = getChild(i);
			if(child != null)
			{
				node.attach(child);
				child.setOwner(this);
			}
		}
	}

	@Override
	public void setOwner(AdSlot owner) {
		if(slots.size() > 0)
			slots.get(index).setOwner(owner);
		
		if(parent != null)
			parent.setOwner(owner);
	}

	@Override
	public void stop() {
		if(children.size() > 0)
			children.get(index).stop();
	}

	@Override
	public void reset() {
		// Each child is detached with attach(null) before its own reset.
		for(int i = 0; i < children.size(); i++)
		{
			children.get(i).attach(null);
			children.get(i).reset();
		}
	}

	@Override
	public Boolean isReady() {
		return null;
	}
}
