package com.dratabex.triangle.triangleService;

public interface IServiceHandler {
}
