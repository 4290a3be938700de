/*
 * Runnable that creates a GameIDCalc window and makes it visible.
 */
package renvafen;

class GameIDCalcLauncher implements Runnable {

    @Override
    public void run() {
        new GameIDCalc().setVisible(true);
    }
}
