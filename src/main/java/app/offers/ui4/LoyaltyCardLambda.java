/*
 * Composable callback that redraws OfferBannerCard from values captured at construction: a
 * modifier, banner type, title, description, code, footer, color filter, a composable lambda and a
 * three-argument callback. The runtime invokes it with a Composer and an Integer flag value. Each
 * call forwards the same captured values, so every redraw shows exactly what was passed to the
 * constructor.
 */
package app.offers.ui4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;

import app.offerenums.BannerType;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function3;
import functions.TwoArgFunction;

import kotlin.Unit;

public final class LoyaltyCardLambda implements TwoArgFunction {
    public final BannerType badge;
    public final Function3 callback;
    public final String code;
    public final ColorFilter colors;
    public final String description;
    public final String footer;
    public final Modifier modifier;
    public final ComposableLambda shape;
    public final String title;

    public LoyaltyCardLambda(Modifier modifier, BannerType loyaltyBanner, String title, String description, String code, String footer, ColorFilter colors, ComposableLambda composableLambda, Function3 threeArgFunction, int $changed) {
        this.modifier = modifier;
        this.badge = loyaltyBanner;
        this.title = title;
        this.description = description;
        this.code = code;
        this.footer = footer;
        this.colors = colors;
        this.shape = composableLambda;
        this.callback = threeArgFunction;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored ComposableLambda is passed on cast to Function2, and the flags are a fixed
        // constant run through updateChangedFlags rather than the Integer received.
        OfferBannerCardKt.OfferBannerCard(this.modifier, this.badge, this.title, this.description, this.code, this.footer, this.colors, (kotlin.jvm.functions.Function2) this.shape, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(12582913));
        return Unit.INSTANCE;
    }
}
