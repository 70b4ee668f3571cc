package com.cytatro.fruitcandyjam;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * CameraPreview clas is used to getPreview cam image
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    public Camera camera;
	public static SurfaceHolder mHolder;
	private SurfaceView mPreview;
	private GameThread thread;
    public CameraPreview(Context context, AttributeSet attrs) {
		super(context, attrs);
		thread=new GameThread();
		mHolder = getHolder();
		mHolder.addCallback(this);
		mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		System.out.println("calling constructor");
	

	}
  private final static String TAG = "Preview";

  
    /**
     * Opens the camera, attaches it to this surface and installs a per-frame callback.
     */
    @Override
   public void surfaceCreated(SurfaceHolder holder) {
    	 System.out.println("calling cameraaaaaaaaaaaaaaaaaa");
    camera = getCameraInstance();
     
    try {
    	 if(camera==null)
    	 {
    		 System.out.println("cameraaaaaaaaaaaaaaaaaa nulllllllll");
    		 return;
    	 }
    
      camera.setPreviewDisplay(holder);
      camera.setPreviewCallback(new Camera.PreviewCallback() {
        
        // Called for each frame previewed
        public void onPreviewFrame(byte[] data, Camera camera) {
          try {
            FileOutputStream outStream = null;
            // Each frame is written to a file named by the current millisecond, so one file is
            // created per previewed frame.
            outStream = new FileOutputStream(String.format("/sdcard/%d.jpg", System.currentTimeMillis()));
            Camera.Size size = camera.getParameters().getPreviewSize();
            new YuvImage(data, ImageFormat.NV21, size.width, size.height, null).compressToJpeg(new Rect(0, 0, size.width, size.height), 100, outStream);
            outStream.close();
            Log.d(TAG, "onPreviewFrame - wrote bytes: " + data.length);
          } catch (FileNotFoundException e) {
            e.printStackTrace();
          } catch (IOException e) {
            e.printStackTrace();
          }
          // Asks the view to redraw after every frame so draw() runs again.
          CameraPreview.this.invalidate();
        }
      });
    } catch (IOException e) {
      e.printStackTrace();
    }   
  }
  
  
  Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
    
    public void onShutter() {
      Log.d(TAG, "onShutter'd");
    }
  };

  Camera.PictureCallback rawCallback = new Camera.PictureCallback() {
    
    public void onPictureTaken(byte[] data, Camera camera) {
      Log.d(TAG, "onPictureTaken - raw");
    }
  };

  /** Handles data for jpeg picture */
  Camera.PictureCallback jpegCallback = new Camera.PictureCallback() {
    // Writes the JPEG bytes to a file named by the current millisecond; a frame saved in the same
    // millisecond shares that name.
    public void onPictureTaken(byte[] data, Camera camera) {
      FileOutputStream outStream = null;
      try {
        outStream = new FileOutputStream(String.format("/sdcard/%d.jpg", System.currentTimeMillis()));
        outStream.write(data);
        outStream.close();
        Log.d(TAG, "onPictureTaken - wrote bytes: " + data.length);
      } catch (FileNotFoundException e) {
        e.printStackTrace();
      } catch (IOException e) {
        e.printStackTrace();
      }
      Log.d(TAG, "onPictureTaken - jpeg");
    }
  };
  /**
   * Uses the first entry of the supported preview sizes list, whatever its dimensions, then starts
   * the preview and requests one picture.
   */
  public void surfaceChanged( SurfaceHolder holder,
		  int format, int w, int h) {
	  
	  	if (camera == null)
	  		return;
	  	Camera.Parameters parameters = camera.getParameters();
	    List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();
	    parameters.setPreviewSize(previewSizes.get(0).width, previewSizes.get(0).height);
	    camera.setParameters(parameters);
	    camera.startPreview();
	    // Requests a capture once the preview runs; the three callbacks above receive the
	    // shutter, raw and JPEG stages.
	    camera.takePicture(shutterCallback, rawCallback, jpegCallback);
	  }

  
  /**
   * Stops the preview and clears the frame callback before release, so no frame is delivered to a
   * released camera; camera is then null until surfaceCreated runs again.
   */
  public void surfaceDestroyed(SurfaceHolder holder) { 	    
    if (camera == null)
      return;
    camera.stopPreview();
    camera.setPreviewCallback(null);
    camera.release();
    camera = null;
	 
  }
  @Override
  public void draw(Canvas canvas) {
    super.draw(canvas);
    Paint p = new Paint(Color.RED);
   
    Log.d(TAG, "draw");
    p.setTextSize(10); 
    // Text drawn at y 0 sits on the baseline, so most glyphs fall above the top edge.
    canvas.drawText("PREVIEW", 0, 0, p);
   
  }
	
	 /**
	  * Returns null instead of throwing when the camera cannot be opened.
	  */
	 public static Camera getCameraInstance() {
	    	Camera c = null;
	    	try {
	    		c = Camera.open(); // attempt to get a Camera instance
	    	} catch (Exception e) {
				e.printStackTrace();// Camera is not available (in use or does not exist)
			}
	    	return c; // returns null if camera is unavailable
	    	}

	
	
  }
