/*
 * Wraps an Anchor as a section-list entry: the no-arg constructor builds a header with no anchor,
 * and getItemType returns -99 for a header and -100 for an anchor row.
 */
package com.live.fox.ui.svga;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.live.fox.data.entity.Anchor;

public final class AnchorSection implements SectionEntity
{
	public Anchor anchor;
	public boolean header;

	public AnchorSection(Anchor anchor)
	{
		this.anchor = anchor;
	}

	public AnchorSection()
	{
		header = true;
	}

	@Override
	public boolean isHeader()
	{
		return header;
	}

	@Override
	public int getItemType()
	{
		if (header)
		{
			return -99;
		} else
		{
			return -100;
		}
	}
}
