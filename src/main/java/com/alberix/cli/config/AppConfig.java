/*
 * Defines the Spring beans the CLI uses: a service-locator proxy behind IServiceFactory, a
 * RestTemplate and per-lookup stop watches. It also holds the node service base URL read from
 * configuration.
 */
package com.alberix.cli.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.beans.factory.config.ServiceLocatorFactoryBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.springframework.util.StopWatch;
import org.springframework.web.client.RestTemplate;

@lombok.Data
@Component
@Configuration
public class AppConfig {

	/**
	 * The placeholder has no default, so the property must be defined or bean creation fails.
	 */
	@Value("${node.service.baseurl}")
	private String nodeServiceBaseUrl;

	/**
	 * Spring's locator proxy implements IServiceFactory, answering each getter by looking up the
	 * bean of its return type.
	 */
	@Bean
	public ServiceLocatorFactoryBean serviceLocatorFactoryBean() {
		ServiceLocatorFactoryBean factoryBean = new ServiceLocatorFactoryBean();
		factoryBean.setServiceLocatorInterface(IServiceFactory.class);
		return factoryBean;
	}
	
	/**
	 * Prototype scope hands out a fresh StopWatch on each request, so timings never share state.
	 */
	@Bean
	@Scope("prototype")
	public StopWatch stopWatch() {
		return new StopWatch();
	}

	@Bean
	public RestTemplate getRestTemplate() {
		return new RestTemplate();
	}
}
