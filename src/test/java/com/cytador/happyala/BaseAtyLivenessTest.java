/*
 * Checks how BaseAty turns the "liveness_setting" preferences into the extras it passes to
 * LivenessActivity, and how it handles the detector's result. Private methods are reached by
 * reflection through call, and each test first commits the preferences it needs, so the next read
 * sees them. The motion sequence maps the tokens NOD, BLINK, YAW and MOUTH in their listed order
 * and drops unknown tokens. With no sequence set, one random motion is picked from the four.
 * Complexity and output type fall back to NORMAL and SINGLE_IMAGE for unset or unknown values.
 * startLiveness prepends NO_POSE to the motions, and dealDetectResult writes the first image to a
 * file and puts it back into the result intent.
 */
package com.cytador.happyala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import cn.welvarex.liveness.bean.LFLivenessImageResult;
import cn.welvarex.liveness.enums.LFLivenessComplexity;
import cn.welvarex.liveness.enums.LFLivenessMotion;
import cn.welvarex.liveness.enums.LFLivenessOutputType;
import cn.welvarex.liveness.ui.LivenessActivity;
import cn.welvarex.liveness.util.LFReturnResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * BaseAty's liveness settings: which motions, complexity and output type it hands to
 * LivenessActivity, read from LFSpUtils' "liveness_setting" preferences.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BaseAtyLivenessTest {

    /**
     * An empty subclass, so a BaseAty can be built as an activity.
     */
    public static class TestAty extends BaseAty {
    }

    /**
     * The only motions a random pick may return, and the input for the shuffle test.
     */
    private static final List<LFLivenessMotion> ACTIONS = Arrays.asList(LFLivenessMotion.BLINK,
            LFLivenessMotion.OPEN_MOUTH, LFLivenessMotion.NOD_HEAD, LFLivenessMotion.SHAKE_HEAD);

    private TestAty aty;

    @Before
    public void setUp() {
        // get() builds the activity without running its lifecycle. The tests need only its
        // preferences, its private methods and the starts its shadow records.
        aty = Robolectric.buildActivity(TestAty.class).get();
    }

    private SharedPreferences.Editor settings() {
        // Each edit changes only the keys it puts; keys committed earlier in the same test stay.
        return aty.getSharedPreferences("liveness_setting", Context.MODE_PRIVATE).edit();
    }

    /**
     * getDeclaredMethod finds methods declared on BaseAty itself, private ones included, and needs
     * exact parameter types. setAccessible allows the private call.
     */
    private Object call(String name, Class<?>[] types, Object... args) throws Exception {
        Method method = BaseAty.class.getDeclaredMethod(name, types);
        method.setAccessible(true);
        return method.invoke(aty, args);
    }

    @SuppressWarnings("unchecked")
    private ArrayList<LFLivenessMotion> motionSequence() throws Exception {
        return (ArrayList<LFLivenessMotion>) call("getMotionSequence", new Class<?>[0]);
    }

    @Test
    public void orderedSettingGivesTheListedMotionsInOrder() throws Exception {
        // NOD gives NOD_HEAD, BLINK gives BLINK, YAW gives SHAKE_HEAD and MOUTH gives OPEN_MOUTH,
        // and the order of the text is kept.
        settings().putBoolean("use_random_sequence", false).putString("action_sequence", "NOD BLINK YAW MOUTH").commit();
        assertEquals(Arrays.asList(LFLivenessMotion.NOD_HEAD, LFLivenessMotion.BLINK,
                LFLivenessMotion.SHAKE_HEAD, LFLivenessMotion.OPEN_MOUTH), motionSequence());

        // use_random_sequence is still false from the previous commit. WINK matches nothing, so
        // three tokens give two motions.
        settings().putString("action_sequence", "BLINK WINK MOUTH").commit();
        assertEquals(Arrays.asList(LFLivenessMotion.BLINK, LFLivenessMotion.OPEN_MOUTH), motionSequence());
    }

    @Test
    public void withoutASequenceOneRandomMotionIsAsked() throws Exception {
        // Repeated 20 times because the pick is random. Nothing is stored in this test, so no
        // sequence is set.
        for (int i = 0; i < 20; i++) {
            ArrayList<LFLivenessMotion> motions = motionSequence();
            assertEquals(1, motions.size());
            assertTrue(ACTIONS.contains(motions.get(0)));
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void randomSettingShufflesTheMotions() throws Exception {
        for (int i = 0; i < 20; i++) {
            // Each round shuffles a fresh copy of the four motions.
            ArrayList<LFLivenessMotion> shuffled = (ArrayList<LFLivenessMotion>) call("generateRandomMotionList",
                    new Class<?>[]{ArrayList.class}, new ArrayList<>(ACTIONS));
            assertEquals(ACTIONS.size(), shuffled.size());
            // The same size and the same set of four distinct motions together mean the result is
            // a reordering, with no motion lost or repeated.
            assertEquals(new HashSet<>(ACTIONS), new HashSet<>(shuffled));
        }
    }

    @Test
    public void complexityComesFromItsSettingAndFallsBackToNormal() throws Exception {
        Class<?>[] none = new Class<?>[0];
        // With nothing stored the result is NORMAL. The last case shows that an unknown word such
        // as "extreme" also falls back to NORMAL.
        assertEquals(LFLivenessComplexity.NORMAL, call("getComplexity", none));
        settings().putString("complexity", "easy").commit();
        assertEquals(LFLivenessComplexity.EASY, call("getComplexity", none));
        settings().putString("complexity", "hard").commit();
        assertEquals(LFLivenessComplexity.HARD, call("getComplexity", none));
        settings().putString("complexity", "hell").commit();
        assertEquals(LFLivenessComplexity.HELL, call("getComplexity", none));
        settings().putString("complexity", "extreme").commit();
        assertEquals(LFLivenessComplexity.NORMAL, call("getComplexity", none));
    }

    @Test
    public void outputTypeIsSingleImageUnlessMultiIsSet() throws Exception {
        Class<?>[] none = new Class<?>[0];
        // Only "multiImg" selects MULTI_IMAGE; both the unset value and "video" give SINGLE_IMAGE.
        assertEquals(LFLivenessOutputType.SINGLE_IMAGE, call("getOutputType", none));
        settings().putString("output_type", "multiImg").commit();
        assertEquals(LFLivenessOutputType.MULTI_IMAGE, call("getOutputType", none));
        settings().putString("output_type", "video").commit();
        assertEquals(LFLivenessOutputType.SINGLE_IMAGE, call("getOutputType", none));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void startLivenessOpensTheDetectorWithNoPoseFirst() {
        settings().putString("action_sequence", "MOUTH YAW").putString("complexity", "hard")
                .putBoolean("music_tip_switch", false).commit();
        aty.startLiveness("renter-7");

        // The shadow records the start-for-result, so the request code and intent can be checked
        // without a real LivenessActivity.
        ShadowActivity.IntentForResult started = shadowOf(aty).getNextStartedActivityForResult();
        assertEquals(BaseAty.KEY_TO_DETECT_REQUEST_CODE, started.requestCode);
        assertEquals(LivenessActivity.class.getName(), started.intent.getComponent().getClassName());
        Bundle extras = started.intent.getExtras();
        // The configured MOUTH YAW comes after a leading NO_POSE.
        assertEquals(Arrays.asList(LFLivenessMotion.NO_POSE, LFLivenessMotion.OPEN_MOUTH, LFLivenessMotion.SHAKE_HEAD),
                extras.getSerializable("cn.welvarex.liveness.motion"));
        assertEquals(LFLivenessComplexity.HARD, extras.getSerializable("complexity"));
        assertEquals(LFLivenessOutputType.SINGLE_IMAGE, extras.getSerializable("outType"));
        assertFalse(extras.getBoolean("music_tip_switch", true));
        // Video return is off in the extras, although the test sets no preference for it.
        assertFalse(extras.getBoolean("return_video_switch", true));
        assertEquals("renter-7", extras.getString("renterId"));
    }

    @Test
    public void detectResultGivesTheFirstImageAsAFaceFile() {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Encodes a 40×30 bitmap as JPEG to serve as the detector's single image.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        LFLivenessImageResult image = new LFLivenessImageResult();
        image.setImage(jpeg.toByteArray());
        LFReturnResult result = new LFReturnResult();
        result.setImageResults(new LFLivenessImageResult[]{image});
        Intent data = new Intent().putExtra("key_detect_result", result);

        // The face file is read from the same intent afterwards, so dealDetectResult adds
        // facePicFile to the intent it is given.
        aty.dealDetectResult(data, Activity.RESULT_OK);

        File face = (File) data.getSerializableExtra("facePicFile");
        assertTrue(face.length() > 0);
        Bitmap decoded = BitmapFactory.decodeFile(face.getPath());
        // Decoding the file back to 40×30 shows that it holds the image, not just some non-empty
        // bytes.
        assertEquals(40, decoded.getWidth());
        assertEquals(30, decoded.getHeight());
    }
}
