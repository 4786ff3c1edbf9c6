/*
 * Runs the camera liveness check screen: it reads the motion list, complexity, sound and video
 * switches and output type from the launch extras, builds a detector from them, and hands that
 * detector to a FaceScanner that drives the camera preview. The detector reports back through the
 * progress callbacks, which switch the tip text, sounds and round view status on the UI thread.
 * The round view status works as shared state between callbacks and lifecycle methods: detectStart
 * sets 0, the end of the motions sets 1, and the hack result callbacks set 2. Timeouts and
 * interruptions pause scanning and show a dialog, whose confirm button starts detection again. A
 * finished check returns the images, video path and hack score as RESULT_OK; setup or camera
 * failures return RESULT_CANCELED.
 */
package cn.welvarex.liveness.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.welvarex.DetectorFactory;
import cn.welvarex.DetectorOptions;
import cn.welvarex.ILivenessDetector;
import cn.welvarex.liveness.bean.LFLivenessHackResult;
import cn.welvarex.liveness.bean.LFLivenessImageResult;
import cn.welvarex.liveness.dialog.WelvarexDetectFailDialog;
import cn.welvarex.liveness.enums.DetectError;
import cn.welvarex.liveness.enums.LFLivenessComplexity;
import cn.welvarex.liveness.enums.LFLivenessDetectorError;
import cn.welvarex.liveness.enums.LFLivenessMotion;
import cn.welvarex.liveness.enums.LFLivenessOutputType;
import cn.welvarex.liveness.listener.DetectErrorCallBack;
import cn.welvarex.liveness.listener.LFDetectProgressListener;
import cn.welvarex.liveness.record.LFRecordVideo;
import cn.welvarex.liveness.transformation.AffineJNI;
import cn.welvarex.liveness.util.LFLog;
import cn.welvarex.liveness.util.LFReturnResult;
import cn.welvarex.liveness.util.LFScreenUtils;
import cn.welvarex.liveness.util.SoundPlayer;
import cn.welvarex.liveness.utils.LFBitmapUtils;
import cn.welvarex.liveness.view.FaceDetectRoundView;

import com.cytador.happyala.R;

import java.io.File;
import java.util.ArrayList;

public class LivenessActivity extends Activity implements LFDetectProgressListener, DetectErrorCallBack {

	public static final String TAG = LivenessActivity.class.getSimpleName();

	private Context mContext;
	private boolean returnVideo;
	private ImageView mBackImg, mSoundImg, mLastFrameImageView;
	private FaceDetectRoundView mFaceDetectRoundView;
	private WelvarexDetectFailDialog mDetectFailDialog;

	private FaceScanner mFaceScanner;
	private ILivenessDetector mLivenessDetector;
	private LFLivenessMotion mCurrentMotion;
	private LFLivenessOutputType mLivenessOutputType;
	private LFLivenessComplexity mLivenessComplexity;

	private ArrayList<LFLivenessMotion> mMotionList;
	private SurfaceHolder mSurfaceViewHolder;

	/**
	 * mCanResumeCamera starts true and is only ever cleared, so detector init and the camera open
	 * in onResume happen on the first resume only.
	 */
	private boolean mSoundNotice = true, mCanResumeCamera = true;

	/**
	 * Passed unchanged to DetectorOptions.setTimeout as the time allowed per motion; its unit is
	 * set by the detector.
	 */
	private final static int TIME_OUT = 10;

	static {
		// Gives each motion its prompt sound and tip text once per class load; NO_POSE gets an
		// empty tip and no sound id.
		LFLivenessMotion.NO_POSE.setTip("");
		LFLivenessMotion.BLINK.setSoundID(R.raw.welvarex_notice_blink).setTip("眨眨眼");
		LFLivenessMotion.OPEN_MOUTH.setSoundID(R.raw.welvarex_notice_mouth).setTip("张张嘴");
		LFLivenessMotion.SHAKE_HEAD.setSoundID(R.raw.welvarex_notice_yaw).setTip("摇摇头");
		LFLivenessMotion.NOD_HEAD.setSoundID(R.raw.welvarex_notice_nod).setTip("点点头");
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// 200 / 255 is about 0.78 of full brightness, applied to this window only.
		params.screenBrightness = 200.0f / 255.0f;
		getWindow().setAttributes(params);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.welvarex_activity_liveness);
		mContext = this;

		// Order matters: initParams fills mSoundNotice, which initView uses for the sound icon,
		// and the motions and complexity that initDetector needs. createFaceScan must follow
		// initDetector because it passes in mLivenessDetector.
		initParams();
		initView();
		initListener();
		initDetector();
		createFaceScan();
		deleteCacheVideo();
		LFScreenUtils.initialize(this);
	}

	/**
	 * Empties the folder where LFRecordVideo keeps recordings, so that getVideoPath at the end of
	 * the run refers to this run's video.
	 */
	private void deleteCacheVideo() {
		LFRecordVideo mLFRecordVideo = new LFRecordVideo(this);
		File videoFile = new File(mLFRecordVideo.getVideoFileParentPath());
		if (videoFile.exists()) {
			File videfiles[] = videoFile.listFiles();
			for (File f : videfiles) {
				f.delete();
			}
		}
	}


	/**
	 * 初始化 Detector
	 */
	private void initDetector() {
		try {
			DetectorOptions options = new DetectorOptions();
			options.setContext(this);
			options.setType(1);//检测类型
			options.setComplexity(mLivenessComplexity);//检测复杂度
			options.setMotions(mMotionList);//动作集合
			options.setTimeout(TIME_OUT);//动作超时时间
			options.setOutputType(mLivenessOutputType);//输出类型
			options.setBlurThreshold(4f);//模糊度阈值
			options.setEyeLowDistance(70);//设置低值
			options.setEyeHighDistance(140);//设置高值
			// Any exception while building the detector reaches onError below, which cancels and
			// closes the screen.
			mLivenessDetector = DetectorFactory.getDetector(options);
			mLivenessDetector.setLfDetectProgressListener(this);
		} catch (Exception e) {
			onError(DetectError.DETECTOR_CREATE_ERROR, e.getMessage());
		}
	}

	private void initView() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;


		FrameLayout surfaceLayout = (FrameLayout) findViewById(R.id.liveness_surface_layout);
		SurfaceView mSurfaceView = new SurfaceView(this);
		// Preview and last-frame image share the same centered box, 70% of each screen side; on a
		// 1080x1920 display that is 756x1344.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (screenWidth * 0.7f), (int) (screenHeight * 0.7f), Gravity.CENTER);
		mSurfaceView.setLayoutParams(params);
		surfaceLayout.addView(mSurfaceView);

		mLastFrameImageView = new ImageView(this);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (screenWidth * 0.7f), (int) (screenHeight * 0.7f), Gravity.CENTER);
		mLastFrameImageView.setLayoutParams(layoutParams);
		surfaceLayout.addView(mLastFrameImageView);
		mLastFrameImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// Stays hidden until showLastFrameImageView puts a frozen frame over the preview;
		// detectStart hides it again.
		mLastFrameImageView.setVisibility(View.GONE);

		mSurfaceViewHolder = mSurfaceView.getHolder();
		mFaceDetectRoundView = (FaceDetectRoundView) this.findViewById(R.id.liveness_face_round);
		mBackImg = (ImageView) this.findViewById(R.id.welvarex_return_btn);
		mSoundImg = (ImageView) this.findViewById(R.id.liveness_sound);
		if (mSoundNotice) {
			mSoundImg.setImageResource(R.drawable.welvarex_icon_sound_enable);
		} else {
			mSoundImg.setImageResource(R.drawable.welvarex_icon_sound_disable);
		}
	}


	private void initParams() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// Missing extras leave mMotionList and mLivenessOutputType null; only complexity has a
			// default.
			mMotionList = (ArrayList<LFLivenessMotion>) bundle.getSerializable("cn.welvarex.liveness.motion");
			mLivenessComplexity = (LFLivenessComplexity) bundle.getSerializable("complexity");
			if (mLivenessComplexity == null) {
				//如果没有设置检测复杂度
				mLivenessComplexity = LFLivenessComplexity.NORMAL;
			}

			mSoundNotice = bundle.getBoolean("music_tip_switch", false);
			//从intent中获取到returnVideo值
			returnVideo = bundle.getBoolean("return_video_switch", false);
			mLivenessOutputType = (LFLivenessOutputType) bundle.getSerializable("outType");
		} else {
			// Without extras the screen closes at once as cancelled.
			setResult(RESULT_CANCELED);
			finish();
		}
	}

	private void initListener() {
		mBackImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mSoundImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Turning sound on replays the current motion's prompt. mCurrentMotion stays null
				// until detectStart, so nothing plays before the first motion.
				mSoundNotice = !mSoundNotice;
				if (mSoundNotice) {
					// 检测尚未开始时还没有当前动作
					if (mCurrentMotion != null) {
						SoundPlayer.play(mContext, mCurrentMotion.getSoundID());
					}
					mSoundImg.setImageResource(R.drawable.welvarex_icon_sound_enable);
				} else {
					mSoundImg.setImageResource(R.drawable.welvarex_icon_sound_disable);
					SoundPlayer.pause();
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 已经检测完成
		if (mFaceDetectRoundView.getCurrentStatus() == 1) {
			// Status 1 is set when the motions are done and the hack request has started, so
			// resuming must not restart anything.
			return;
		} else if (mFaceDetectRoundView.getCurrentStatus() == 0) {
			// 检测中，被打断
			showLastFrameImageView(null, false);
			// Status 0 means the user left during a motion: freeze the last preview frame and ask
			// whether to retry.
			showFailDialog(getStringById(R.string.dialog_title_detect_interrupt), null);
			return;
		}

		// Posted so the rect is read after the round view has been laid out; it is skipped while
		// the scanner has no camera proxy.
		mFaceDetectRoundView.post(new Runnable() {
			@Override
			public void run() {
				if (mFaceScanner.getCameraProxy() != null) {
					mFaceScanner.setDetectRect(mFaceDetectRoundView.getFaceRoundRect());
				}
			}
		});

		if (mCanResumeCamera) {
			mCanResumeCamera = false;
			if (mLivenessDetector != null) {
				mLivenessDetector.initDetection(mMotionList);
			}

			// A false return means the camera could not be opened; the screen then closes as
			// cancelled.
			boolean b = mFaceScanner.resumeScanning(mSurfaceViewHolder);
			if (!b) {
				LFLog.e(TAG, "无法打开摄像头");
				setResult(RESULT_CANCELED);
				finish();
			}
		}
	}

	/**
	 * With no bitmap given, the scanner's last preview frame is shown instead. Only a passed-in
	 * bitmap is blurred, with radius 20, when isVideo is true.
	 */
	private void showLastFrameImageView(Bitmap hackHitImage, boolean isVideo) {
		if (hackHitImage == null) {
			hackHitImage = mFaceScanner.getLastPreviewFrameImage(isVideo);
			mLastFrameImageView.setImageBitmap(hackHitImage);
		} else {
			if (isVideo) {
				AffineJNI.blurBitmap(hackHitImage, 20);
			}
			mLastFrameImageView.setImageBitmap(hackHitImage);
		}
		mLastFrameImageView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Sound pauses only when enabled, matching where it was started.
		pauseCardScan();
		if (mSoundNotice) {
			SoundPlayer.pause();
		}
	}

	@Override
	protected void onDestroy() {
		LFLog.d(TAG, "onDestroy");
		// Fields are nulled after release; onDestroy is also the only place the sound player and
		// bitmap cache are fully cleared.
		if (mFaceScanner != null) {
			mFaceScanner.endScanning();
			mFaceScanner = null;
		}

		if (mLivenessDetector != null) {
			mLivenessDetector.close();
			mLivenessDetector = null;
		}
		SoundPlayer.release();
		LFBitmapUtils.clear();
		super.onDestroy();
	}

	private void pauseCardScan() {
		if (mFaceScanner != null) {
			// Passes false to setCameraRelease and then pauses, so the preview stops without
			// ending the scanner.
			mFaceScanner.setCameraRelease(false);
			mFaceScanner.pauseScanning();
		}
	}

	private void createFaceScan() {
		// The scanner reports camera and recording failures to onError through this activity.
		mFaceScanner = new FaceScanner(this, returnVideo, mLivenessDetector);
		mFaceScanner.setDetectErrorCallBack(this);
	}

	@Override
	public void detectStart(final LFLivenessMotion motion) {
		// Callbacks may arrive off the main thread, so every view change below goes through
		// runOnUiThread.
		if (motion == null) {
			return;
		}

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mSoundImg.setVisibility(View.VISIBLE);
				mLastFrameImageView.setVisibility(View.GONE);
				// Status 0 marks a motion in progress; onResume reads it to spot an interruption.
				mFaceDetectRoundView.setCurrentStatus(0);
				mFaceDetectRoundView.setCurrentMotion("请将脸移入框内，" + motion.getTip());
				if (mSoundNotice) {
					SoundPlayer.play(mContext, motion.getSoundID());
				}

				mCurrentMotion = motion;
				// Restarts the preview, which also covers a retry after the fail dialog paused
				// scanning.
				mFaceScanner.resumeScanning(mSurfaceViewHolder);
			}
		});
	}

	@Override
	public void detectSuccess(final LFLivenessMotion nextMotion, float silentProgress) {
		if (nextMotion == null) {
			return;
		}

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mFaceDetectRoundView.setCurrentMotion("请" + nextMotion.getTip());
				if (mSoundNotice) {
					SoundPlayer.play(mContext, nextMotion.getSoundID());
				}
				mCurrentMotion = nextMotion;
			}
		});
	}

	@Override
	public void detectFail(LFLivenessMotion motion, final LFLivenessDetectorError error, final float progress) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A NO_FACE error leaves the proportion bar as it was; every other error updates
				// it with the progress value. The tip changes in every case.
				if (!LFLivenessDetectorError.NO_FACE.equals(error)) {
					mFaceDetectRoundView.setFaceProportion(progress);
				}
				mFaceDetectRoundView.setErrorTip(error.getErrorTip());
			}
		});
	}

	@Override
	public void detectTimeout() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mSoundNotice) {
					SoundPlayer.pause();
				}
				// Scanning stays paused until the dialog's retry calls initDetection again.
				mFaceScanner.pauseScanning();
				showFailDialog(getStringById(R.string.dialog_title_detect_timeout), getStringById(R.string.dialog_light_enough));
			}
		});
	}

	@Override
	public void detectInterrupt(final int type) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mSoundNotice) {
					SoundPlayer.pause();
				}
				mFaceScanner.pauseScanning();
				// Type 0 means the face was lost and type 1 means more than one face. Any other
				// type pauses scanning without showing a dialog.
				if (type == 0) {
					showFailDialog(getStringById(R.string.dialog_title_detect_fail), getStringById(R.string.dialog_detect_face_lose_tip));
				} else if (type == 1) {
					showFailDialog(getStringById(R.string.dialog_title_detect_fail), getStringById(R.string.dialog_detect_muli_face_tip));
				}
			}
		});
	}

	@Override
	public void livenessFinishAndStartHackRequest(final LFLivenessImageResult[] imageResults) {
		// Called on the caller's thread before posting, so no more frames reach the detector while
		// the UI updates.
		mFaceScanner.pauseScanning();
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mSoundNotice) {
					SoundPlayer.release();
				}
				mSoundImg.setVisibility(View.GONE);
				if (imageResults != null && imageResults.length > 0) {
					// The last image result is decoded from its bytes and shown blurred over the
					// preview.
					LFLivenessImageResult source = imageResults[imageResults.length - 1];
					Bitmap sourceBitmap = BitmapFactory.decodeByteArray(source.getImage(), 0, source.getImage().length);
					showLastFrameImageView(sourceBitmap, true);

				} else {
					showLastFrameImageView(null, true);
				}

				// Status 1 keeps onResume from restarting detection while the hack request is
				// running.
				mFaceDetectRoundView.setCurrentStatus(1);

			}
		});
	}

	@Override
	public void hackLiveSuccess(final LFLivenessImageResult[] imageResults, final LFLivenessHackResult result) {
		if (result != null) {
			LFLog.d(TAG, "hackLiveSuccess: " + result.toString());
		}
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A null hack result is reported as Double.MAX_VALUE instead of a score.
				if (result != null) {
					detectFinish(imageResults, result.getScore());
				} else {
					detectFinish(imageResults, Double.MAX_VALUE);
				}
				mFaceDetectRoundView.setCurrentStatus(2);
			}
		});
	}

	@Override
	public void hackLiveFail(final LFLivenessImageResult[] imageResults, String message) {
		LFLog.d(TAG, "hackLiveFail: " + message);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// On failure the result is returned only after the round view animation ends; on
				// success detectFinish is queued right away.
				mFaceDetectRoundView.setAnimatorFinishedListener(new FaceDetectRoundView.AnimatorFinishedListener() {
					@Override
					public void animatorFinish() {
						detectFinish(imageResults, Double.MAX_VALUE);
					}
				});
				mFaceDetectRoundView.setCurrentStatus(2);
			}
		});
	}

	//返回 检测结果和视频地址
	private void detectFinish(final LFLivenessImageResult[] imageResults, final double hackScore) {
		// A zero-delay post on the main looper queues the result after the current message, for
		// example after setCurrentStatus(2) in hackLiveSuccess.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						String videoPath = mFaceScanner.getVideoPath();
						Log.e("***", "图片结果：" + videoPath);
						Intent intent = new Intent();
						LFReturnResult result = new LFReturnResult();
						result.setImageResults(imageResults);
						intent.putExtra("key_detect_result", result);
						/*返回录取视频的地址*/
						intent.putExtra("key_detect_video_result", videoPath);
						intent.putExtra("key_detect_hack_score", hackScore);
						// The renterId extra from the launching intent is passed back unchanged so
						// the caller can match the result.
						intent.putExtra("renterId",getIntent().getStringExtra("renterId"));
						setResult(RESULT_OK, intent);
						finish();
					}
				});
			}
		},0);
	}

	@Override
	public void onError(DetectError errorType, String errorMsg) {
		LFLog.e(TAG, errorType.toString() + ", " + errorMsg);
		setResult(RESULT_CANCELED);
		finish();
	}

	private void showFailDialog(String title, String content) {
		// Only one fail dialog at a time, and none once the activity is finishing.
		if (dialogShowing()) {
			return;
		}
		mDetectFailDialog = new WelvarexDetectFailDialog(this).builder()
				.setNegativeButtonClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						mDetectFailDialog.dismiss();
						if (!LivenessActivity.this.isFinishing()) {
							LivenessActivity.this.finish();
						}
					}
				}).setPositiveButtonClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Retry restarts detection with the motion list read again from the launch
						// extras; the negative button closes the screen instead.
						mDetectFailDialog.dismiss();
					/*重新开始 liveness 检测*/
						Bundle bundle = getIntent().getExtras();
						if (bundle != null) {
							ArrayList<LFLivenessMotion> motions = (ArrayList<LFLivenessMotion>) bundle.getSerializable("cn.welvarex.liveness.motion");
							mLivenessDetector.initDetection(motions);
						}
					}
				});

		mDetectFailDialog.setContent(content);
		mDetectFailDialog.setTitle(title);
		mDetectFailDialog.show();
	}

	private boolean dialogShowing() {
		if (mDetectFailDialog != null && mDetectFailDialog.isShowing()) {
			return true;
		}
		// A finishing activity counts as showing, so showFailDialog does not build a dialog on a
		// closing window.
		if (LivenessActivity.this.isFinishing()) {
			return true;
		}
		return false;
	}

	private String getStringById(int id) {
		return getResources().getString(id);
	}
}
