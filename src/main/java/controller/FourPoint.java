package controller;

/**
 * A step of the dog power's four-point path (GameScreen.listOfDogMovement).
 */
public class FourPoint {
}
