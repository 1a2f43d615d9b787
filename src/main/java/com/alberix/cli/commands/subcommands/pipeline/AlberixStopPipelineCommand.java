/*
 * Stops one running pipeline by id through the pipeline service and logs the formatted response.
 * With no id, it prints its usage.
 */
package com.alberix.cli.commands.subcommands.pipeline;

import com.alberix.cli.config.IServiceFactory;
import com.alberix.cli.utils.CommandLineUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import picocli.CommandLine.Command;
import picocli.CommandLine.Model.CommandSpec;
import picocli.CommandLine.Option;
import picocli.CommandLine.Spec;

@Command(name = "pipeline", mixinStandardHelpOptions = true, description = "Helps to stop pipeline by ID")
@Component
public class AlberixStopPipelineCommand implements Runnable {

	private static final Logger log = LoggerFactory.getLogger(AlberixStopPipelineCommand.class);

	@Spec
	private CommandSpec spec;
	
	@Autowired
	private IServiceFactory factory;

	/**
	 * The empty-string default means an omitted -p reaches run as empty rather than null.
	 */
	@Option(names = {"-p", "--pipeline-id"}, paramLabel = "<pipelineId>", description = "Pipeline id to stop running pipeline", defaultValue = "")
	private String pipelineId;

	public void run() {

		if (!pipelineId.isEmpty()) {
			String stopPipelineResponse = factory.getPipelineService().stopPipeline(pipelineId);
			// The service returns a string, and prettyPrint formats it before it is logged.
			log.info(CommandLineUtils.prettyPrint(stopPipelineResponse));
		}
		else {
			spec.commandLine().execute("-h");
		}
	}
}
