package com.cytatro.fruitcandyjam;

/**
 * ExecuteNativesMethods Interface declares the methods the platform launcher implements
 */
public interface ExecuteNativesMethods {

    public void openCamera();

    public void showAds(boolean visibility);

    public void LoadInterstital();
    
    public void showInterstital();

    /**
     * Implemented by the platform launcher to show a confirmation dialog.
     */
    void confirm();

    /**
     * isFacebook picks the share target; levelNumber and Score are the values shared.
     */
    void shareContent(boolean isFacebook, int levelNumber, int Score);

    
}
