/*
 * Returns one fixed string for any config request, ignoring its input.
 */
package com.alberix.cli.services;

import org.springframework.stereotype.Service;

@Service
public class ConfigService {
	
	public String createPipelineConfig(final String pipelineConfigReq) {
		return "Dev In-Progress";
	}
}
