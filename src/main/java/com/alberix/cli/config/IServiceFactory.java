/*
 * Gives commands one entry point to shared beans. AppConfig backs it with a
 * ServiceLocatorFactoryBean proxy, so each no-argument method returns the context bean matching
 * its return type.
 */
package com.alberix.cli.config;

import com.google.gson.Gson;
import com.alberix.cli.services.ConfigService;
import com.alberix.cli.services.PipelineService;
import com.alberix.cli.services.RegistryService;
import com.alberix.cli.services.YamlParserService;
import com.alberix.cli.utils.CommonServiceUtils;

import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

@Component
public interface IServiceFactory {

	Gson gson();

	AppConfig getAppConfig();

	RestTemplate getRestTemplate();

	ConfigService getConfigService();

	PipelineService getPipelineService();

	RegistryService getRegistryService();

	YamlParserService getYamlParserService();

	CommonServiceUtils getCommonServiceUtils();

}
