package app.text.editor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

@RunWith(RobolectricTestRunner.class)
public class FrameApplicationTest {

	@Test
	public void knownFrameGivesItsCellAndSizeUnknownGivesNull() {
		float[][][] outline = FrameApplication.getFrameOutline(R.drawable.framecollage19);
		assertEquals(1, outline.length);
		assertArrayEquals(new float[]{600, 753}, outline[0][2], 0f);
		assertArrayEquals(outline[0][0], outline[0][outline[0].length - 1], 0f);
		assertArrayEquals(new float[]{315, 250}, new FrameApplication().getFrameSize(R.drawable.framecollage19)[0], 0f);

		assertNull(FrameApplication.getFrameOutline(R.drawable.trans1));
		assertNull(new FrameApplication().getFrameSize(0));
	}
}
