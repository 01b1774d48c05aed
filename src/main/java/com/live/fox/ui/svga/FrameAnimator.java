/*
 * Plays a list of image file paths as frames on an ImageView. Each showFrame call posts a task 30
 * ms ahead that decodes one frame and then posts the next, starting at frame 0 from the
 * constructor. The listener gets onLoop at frame 0, and onAnimationEnd after a read error or after
 * the last frame. The constructor sets loop to false, so the onStart-and-restart branch is not
 * reached. The listener must be set within 30 ms of construction to receive the first onLoop.
 */
package com.live.fox.ui.svga;

import utils.StringFormatUtils;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import net.jalvovia.HttpUtil;
import com.live.fox.utils.LogUtils2;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

public final class FrameAnimator
{
	public FrameAnimator(ImageView imageView, ArrayList<String> list)
	{
		this.imageView = imageView;
		this.frames = list;
		// An empty list gives lastIndex -1; reading frame 0 then throws, and playback ends through
		// the error path.
		this.lastIndex = list.size() - 1;
		this.loop = false;
		showFrame(0);
	}

	public interface AnimationListener
	{
		void onLoop();
		void onAnimationEnd();

		void onStart();
	}

	public final ImageView imageView;
	public final List<String> frames;
	public final int lastIndex;
	public final boolean loop;
	public AnimationListener listener;

	/** Shows the frame at index after 30 ms, then schedules the next one. */
	public final void showFrame(final int index)
	{
		Runnable frameTask = new Runnable()
		{
			@Override
			public void run()
			{
				ImageView view = imageView;
				if (index == 0 && listener != null)
				{
					listener.onLoop();
				}
				FileInputStream in = null;
				try
				{
					in = new FileInputStream(frames.get(index));
					view.setImageBitmap(BitmapFactory.decodeStream(in));
				} catch (Exception e)
				{
					LogUtils2.log(StringFormatUtils.concat("index:", index, ", 文件播放错误"));
					view.setImageBitmap(null);
					if (listener != null)
					{
						listener.onAnimationEnd();
					}
					return;
				} finally
				{
					if (in != null)
					{
						try
						{
							in.close();
						} catch (Exception ignored)
						{
						}
					}
				}
				if (index == lastIndex)
				{
					if (loop)
					{
						{
							if (listener != null) listener.onStart();
							showFrame(0);
						}
					} else if (listener != null)
					{
						// The image is cleared only when a listener exists; without one, the last
						// frame stays on screen.
						view.setImageBitmap(null);
						listener.onAnimationEnd();
					}
				} else
				{
					showFrame(index + 1);
				}
			}
		};
		imageView.postDelayed(frameTask, 30);
	}
}
