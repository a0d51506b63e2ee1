package com.dratabex.triangle.triangleActivity;

public class CrimsonTourActivity extends com.dratabex.triangle.activity.BaseActivity {
}
