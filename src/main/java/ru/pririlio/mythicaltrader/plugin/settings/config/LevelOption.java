/*
 * Describes one trader level as a discount and the purchased SnapiCoin total needed to reach it;
 * of captures both values in a fixed anonymous instance.
 */
package ru.pririlio.mythicaltrader.plugin.settings.config;

public interface LevelOption {

    static LevelOption of(double discount, int requiredSnapiCoin) {
        return new LevelOption() {
            @Override
            public double discount() {
                return discount;
            }

            @Override
            public int requiredSnapiCoin() {
                return requiredSnapiCoin;
            }
        };
    }

    /**
     * A fraction of the price, from 0.0 to 0.3 in the defaults.
     */
    double discount();

    int requiredSnapiCoin();
}
