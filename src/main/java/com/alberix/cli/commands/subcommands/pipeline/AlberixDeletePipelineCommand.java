/*
 * Deletes one pipeline by id through the pipeline service from the injected factory, then logs the
 * status string it returns. Without an id, it prints its usage.
 */
package com.alberix.cli.commands.subcommands.pipeline;

import com.alberix.cli.config.IServiceFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import picocli.CommandLine.Command;
import picocli.CommandLine.Model.CommandSpec;
import picocli.CommandLine.Option;
import picocli.CommandLine.Spec;

@Command(name = "pipeline", mixinStandardHelpOptions = true, description = "Helps to delete pipeline by ID")
@Component
public class AlberixDeletePipelineCommand implements Runnable {

	private static final Logger log = LoggerFactory.getLogger(AlberixDeletePipelineCommand.class);

	@Spec
	private CommandSpec spec;
	
	@Autowired
	private IServiceFactory factory;

	/**
	 * The empty-string default keeps the field non-null, so run can use isEmpty to detect a
	 * missing id.
	 */
	@Option(names = {"-p", "--pipeline-id"}, paramLabel = "<pipelineId>", description = "pipelineId to delete pipeline", defaultValue = "")
	private String pipelineId;

	public void run() {

		if (!pipelineId.isEmpty()) {
			String nodeResponse = factory.getPipelineService().deletePipeline(pipelineId);
			log.info("Delete Pipeline for id {} completed with status {} ", pipelineId, nodeResponse);
		}
		else {
			// Reached when -p is absent or given an empty value, so no delete call is made.
			spec.commandLine().execute("-h");
		}
	}
}
