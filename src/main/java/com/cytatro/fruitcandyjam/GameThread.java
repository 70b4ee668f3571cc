package com.cytatro.fruitcandyjam;

/**
 * GameThread is the thread CameraPreview keeps beside its preview surface.
 */
public class GameThread extends Thread {
}
