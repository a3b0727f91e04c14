package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Computes retry delays of baseDelay × multiplier^attempts, with optional random jitter, capped at
 * maxDelay; each call advances attempts and reset() restarts at baseDelay.
 */
public class ExponentialBackoff {
    public int attempts;
    public long baseDelay = 100;
    public double randomFactor;
    public long maxDelay = 10000;
    public int multiplier = 2;

    public long nextDelay() {
        // BigInteger keeps large attempt counts from overflowing. With the defaults, the delays
        // are 100, 200, 400 … and attempt 7's 12800 is capped to 10000.
        BigInteger bigInteger = BigInteger.valueOf(this.baseDelay).multiply(BigInteger.valueOf(this.multiplier).pow(this.attempts++));
        if (this.randomFactor != 0.0d) {
            double random = Math.random();
            BigInteger toBigInteger = BigDecimal.valueOf(random).multiply(BigDecimal.valueOf(this.randomFactor)).multiply(new BigDecimal(bigInteger)).toBigInteger();
            // The same random draw sets the size and direction. With r=0.25, factor 0.5 and delay
            // 200, the offset is 25, and floor(2.5)=2 is even, so the delay is 175.
            if (((int) Math.floor(random * 10.0d)) % 2 == 0) {
                bigInteger = bigInteger.subtract(toBigInteger);
            } else {
                bigInteger = bigInteger.add(toBigInteger);
            }
        }
        return bigInteger.min(BigInteger.valueOf(this.maxDelay)).longValue();
    }

    public ExponentialBackoff setBaseDelay(long delay) {
        this.baseDelay = delay;
        return this;
    }

    public void reset() {
        this.attempts = 0;
    }

    public int getAttemptCount() {
        return this.attempts;
    }

    public ExponentialBackoff setMaxDelay(long delay) {
        this.maxDelay = delay;
        return this;
    }

    public ExponentialBackoff setRandomFactor(double factor) {
        this.randomFactor = factor;
        return this;
    }
}
