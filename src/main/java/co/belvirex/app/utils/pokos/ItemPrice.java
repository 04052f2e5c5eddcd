package co.belvirex.app.utils.pokos;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;

import co.belvirex.app.utils.extensions.CurrencyExtensionsKt;

/**
 * A price as shown on a product page: the current price, the price before any discount and the
 * colour of the current price. Written in Java so Kotlin callers may read the colour as
 * priceColor or getPriceColor().
 */
public final class ItemPrice {
  @NonNull
  private final BigDecimal originalPrice;

  @NonNull
  private final BigDecimal currentPrice;

  @ColorRes
  private final int priceColor;

  public ItemPrice(@NonNull BigDecimal originalPrice, @NonNull BigDecimal currentPrice,
      @ColorRes int priceColor) {
    this.originalPrice = originalPrice;
    this.currentPrice = currentPrice;
    this.priceColor = priceColor;
  }

  @NonNull
  public BigDecimal getOriginalPrice() {
    return originalPrice;
  }

  @NonNull
  public BigDecimal getCurrentPrice() {
    return currentPrice;
  }

  @ColorRes
  public int getPriceColor() {
    return priceColor;
  }

  /**
   * True when the price before the discount is above the current price.
   */
  public boolean hasDiscount() {
    return originalPrice.compareTo(currentPrice) > 0;
  }

  @Nullable
  public String currentPriceAsCurrency() {
    return CurrencyExtensionsKt.asCurrency(currentPrice);
  }

  @Nullable
  public String originalPriceAsCurrency() {
    return CurrencyExtensionsKt.asCurrency(originalPrice);
  }
}
