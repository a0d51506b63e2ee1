package com.dratabex.triangle.triangleService;

public class FirebaseTokenPostService {
}
