/*
 * Implements MeasurementApi by delegating to the single p2_2 that the constructor stores in
 * measurementService. Lookups such as conditional and regular user properties, the user property
 * limit and the session start time return the result of a direct call on it. Writes such as
 * events, user properties, the user id and the screen name build a command object holding the
 * service and the arguments, pass it to b and return nothing. The four string getters pass a fresh
 * t0_2 into such a command, then return what z0 gives for that same t0_2.
 */
package app.analytics;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.measurement.c2_2;
import com.google.android.gms.internal.measurement.i1_2;
import com.google.android.gms.internal.measurement.j1_2;
import com.google.android.gms.internal.measurement.o1_2;
import com.google.android.gms.internal.measurement.p1_2;
import com.google.android.gms.internal.measurement.p2_2;
import com.google.android.gms.internal.measurement.r1_2;
import com.google.android.gms.internal.measurement.s1_2;
import com.google.android.gms.internal.measurement.t0_2;
import com.google.android.gms.internal.measurement.u1_2;
import com.google.android.gms.internal.measurement.v1_2;

import app.measurement.MeasurementApi;

import java.util.List;
import java.util.Map;

/** Forwards every call to the wrapped measurement service. */
public final class AppMeasurementBridge implements MeasurementApi {
  public final p2_2 measurementService;

  @Override
  public final List getConditionalUserProperties(
          @Nullable String origin, @Nullable String prefix) {
    return measurementService.f(origin, prefix);
  }

  @Override
  public final Map getUserProperties(
          @Nullable String origin, @Nullable String prefix, boolean includeInternal) {
    return measurementService.g(origin, prefix, includeInternal);
  }

  @Override
  public final void setDefaultEventParameters(Bundle remoteConfig) {
    // The same instance is both the receiver of b and the first constructor argument of the
    // command, a pattern every writer and string getter here follows.
    p2_2 service = measurementService;

    service.b(new i1_2(service, remoteConfig));
  }

  @Override
  public final void logEvent(String eventName, @Nullable Bundle params, @Nullable String origin) {
    p2_2 service = measurementService;

    // j1_2 receives origin before params, the reverse of this method's own parameter order.
    service.b(new j1_2(service, eventName, origin, params));
  }

  @Override
  public final void setUserProperty(String propertyName, Bundle params, String origin) {
    p2_2 service = measurementService;

    // As in logEvent, origin comes before params in the command's arguments.
    service.b(new c2_2(service, propertyName, origin, params));
  }

  @Override
  public final void setUserId(String params) {
    p2_2 service = measurementService;

    service.b(new p1_2(service, params));
  }

  @Override
  public final void setScreenName(String value) {
    p2_2 service = measurementService;

    service.b(new o1_2(service, value));
  }

  @Override
  @Nullable
  public final String getAppInstanceId() {
    p2_2 service = measurementService;

    t0_2 appId = new t0_2();
    service.b(new s1_2(service, appId));
    // This getter passes 50 to z0, while the three other string getters pass 500; the t0_2 read
    // here is the instance handed to the command.
    return appId.z0(50L);
  }

  @Override
  public final int getMaxUserProperties(String packageName) {
    return measurementService.c(packageName);
  }

  @Override
  public final long getSessionStartTime() {
    return measurementService.d();
  }

  @Override
  @Nullable
  public final String getCurrentScreenName() {
    p2_2 service = measurementService;

    t0_2 screenName = new t0_2();
    service.b(new v1_2(service, screenName));
    return screenName.z0(500L);
  }

  @Override
  @Nullable
  public final String getGmpAppId() {
    p2_2 service = measurementService;

    t0_2 gmpAppId = new t0_2();
    service.b(new u1_2(service, gmpAppId));
    return gmpAppId.z0(500L);
  }

  @Override
  @Nullable
  public final String getCurrentScreenClass() {
    p2_2 service = measurementService;

    t0_2 screenClass = new t0_2();
    service.b(new r1_2(service, screenClass));
    return screenClass.z0(500L);
  }

  public /*constructor*/AppMeasurementBridge(p2_2 measurementService) {
    this.measurementService = measurementService;
  }
}
