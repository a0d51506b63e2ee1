// Stand-in for the F5 APIGuard SDK's state enum (the SDK is not served by a registry).
package com.apiguard3;

public enum AGState {
    APIGuardStateNotReady,
    APIGuardStateReady
}
