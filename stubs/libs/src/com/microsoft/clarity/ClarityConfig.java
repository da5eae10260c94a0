// Stand-in for Microsoft Clarity's ClarityConfig (com.microsoft.clarity:clarity), which Maven
// Central does not serve: holds the project id that the app passes to Clarity.initialize.
package com.microsoft.clarity;

public class ClarityConfig {
    private final String projectId;

    public ClarityConfig(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectId() {
        return projectId;
    }
}
