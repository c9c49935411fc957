/*
 * Checks that GlideRequest's option methods each return the GlideRequest itself, so a whole chain
 * still types as GlideRequest<Drawable>, and that every value ends up in the request's options.
 * The request is built directly on Robolectric's application context, and no image is ever loaded.
 */
package net.elnelix.farmbook.business.glideModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GlideRequestTest {

    @Test
    public void chainedOptionsKeepTheTypeAndLandInTheRequest() {
        Context context = RuntimeEnvironment.getApplication();
        GlideRequest<Drawable> request = new GlideRequest<>(Glide.get(context), Glide.with(context), Drawable.class, context)
                .override(120, 80)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .sizeMultiplier(0.5f)
                .centerCrop();

        assertEquals(120, request.getOverrideWidth());
        assertEquals(80, request.getOverrideHeight());
        assertEquals(Priority.HIGH, request.getPriority());
        assertEquals(DiskCacheStrategy.NONE, request.getDiskCacheStrategy());
        // A delta of 0 works because 0.5f is exactly representable as a float.
        assertEquals(0.5f, request.getSizeMultiplier(), 0f);
        // centerCrop is seen only through isTransformationSet, since it stores a transformation
        // rather than a plain value.
        assertTrue(request.isTransformationSet());
    }
}
