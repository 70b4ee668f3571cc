/*
 * Scales a pixmap to the requested size, then uploads a blurred copy of it to each mipmap level of
 * the texture currently bound to GL_TEXTURE_2D, halving each side until 1x1. Each level is scaled
 * from the previous unblurred level, so the blur does not compound from level to level. The caller
 * must have the texture bound on the GL thread.
 */
package controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Blending;
import com.badlogic.gdx.graphics.Pixmap.Format;

/**
 * Fills the mipmap levels of the bound texture with ever smaller, blurred copies of a pixmap.
 */
public class BlurUtils {

	/**
	 * For example, 8x4 uploads levels of 8x4, 4x2, 2x1 and 1x1, four levels in all.
	 */
	public static void generateBlurredMipmaps(Pixmap pixmap, int width, int height, int radius, int iterations,
			boolean disposePixmap) {
		Pixmap level = scaled(pixmap, width, height);
		for (int i = 0;; i++) {
			Pixmap blurred = blur(level, radius, iterations);
			Gdx.gl.glTexImage2D(GL20.GL_TEXTURE_2D, i, blurred.getGLInternalFormat(), width, height, 0,
					blurred.getGLFormat(), blurred.getGLType(), blurred.getPixels());
			blurred.dispose();
			if (width == 1 && height == 1) {
				break;
			}
			// A side that has reached 1 stays 1, so 8x2 goes to 4x1, then 2x1, then 1x1.
			width = Math.max(1, width / 2);
			height = Math.max(1, height / 2);
			Pixmap next = scaled(level, width, height);
			level.dispose();
			level = next;
		}
		level.dispose();
		if (disposePixmap) {
			pixmap.dispose();
		}
	}

	private static Pixmap scaled(Pixmap src, int width, int height) {
		Pixmap out = new Pixmap(width, height, Format.RGBA8888);
		// With no blending, source alpha is copied as it is instead of being mixed over the new
		// transparent pixmap.
		out.setBlending(Blending.None);
		out.setFilter(Pixmap.Filter.BiLinear);
		out.drawPixmap(src, 0, 0, src.getWidth(), src.getHeight(), 0, 0, width, height);
		return out;
	}

	/** Box blur of the given radius, once across and once down per iteration. */
	private static Pixmap blur(Pixmap src, int radius, int iterations) {
		int w = src.getWidth(), h = src.getHeight();
		int[] a = new int[w * h], b = new int[w * h];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				a[y * w + x] = src.getPixel(x, y);
			}
		}
		for (int i = 0; i < iterations; i++) {
			// The across pass writes into b and the down pass writes back into a, so the result is
			// always in a; with 0 iterations the copy comes back unblurred.
			box(a, b, w, h, radius, 1, 0);
			box(b, a, w, h, radius, 0, 1);
		}
		Pixmap out = new Pixmap(w, h, Format.RGBA8888);
		out.setBlending(Blending.None);
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				out.drawPixel(x, y, a[y * w + x]);
			}
		}
		return out;
	}

	private static void box(int[] in, int[] out, int w, int h, int r, int dx, int dy) {
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				long[] sum = new long[4];
				for (int k = -r; k <= r; k++) {
					// Clamping repeats the border pixel past the edges.
					int px = Math.min(w - 1, Math.max(0, x + k * dx)), py = Math.min(h - 1, Math.max(0, y + k * dy));
					int c = in[py * w + px];
					for (int s = 0; s < 4; s++) {
						sum[s] += (c >>> (s * 8)) & 0xff;
					}
				}
				int c = 0;
				for (int s = 0; s < 4; s++) {
					// Each 8-bit channel is averaged over 2r+1 samples; with r=1 at x=0, pixel 0
					// counts twice plus pixel 1, and the sum is divided by 3.
					c |= (int) (sum[s] / (2 * r + 1)) << (s * 8);
				}
				out[y * w + x] = c;
			}
		}
	}
}
